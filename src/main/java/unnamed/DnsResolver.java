/*
 * Resolves a host name by querying one or more DNS servers and returns only the A (1), CNAME (5)
 * and AAAA (28) answer records. Mode 0 sends the encoded query over UDP to port 53. Any other mode
 * POSTs it as an application/dns-message body, treating the server string as an HTTPS URL. With
 * one server or no executor, servers are tried in order until one gives a response. Otherwise
 * every server is queried at once on the executor, and resolve waits on a dispatcher shared with
 * ResolveTask and TimeoutTask before reading its result and error fields. Each query adds an
 * action for its connection or socket to the context's pending queue, and resolve runs the queued
 * actions after the parallel wait.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.URL;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

public final class DnsResolver {

  /**
   * Shared by all instances; resolve schedules one timeout task on it for each parallel lookup,
   * due three seconds later.
   */
  public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
  /**
   * Fallback pool of four threads, used only when no executor is passed and at least two servers
   * are given.
   */
  public static final ExecutorService threadPool = Executors.newFixedThreadPool(4);
  /**
   * Supplies the 16-bit message ID for each query.
   */
  private static final SecureRandom idRandom = new SecureRandom();
  public final ExecutorService executor;
  public final int mode;
  /**
   * In mode 0 each entry is passed to InetAddress.getByName; in other modes each entry is opened
   * as a URL.
   */
  public final String[] servers;

  public DnsResolver(String[] server, ExecutorService executor, int mode) {
    // A null executor is replaced only when there are at least two servers; otherwise it stays
    // null and resolve queries the servers one by one.
    if (executor == null && server != null && server.length > 1) {
      executor = threadPool;
    }
    this.mode = mode;
    this.executor = executor;
    this.servers = server;
  }

  /**
   * Sends one query for host to server and returns a DnsResponse built from the reply bytes. It
   * returns null when an HTTPS reply does not have status 200, has no usable length, or ends
   * early. I/O failures, including a UDP receive timeout, are rethrown unchecked through
   * sneakyThrow.
   */
  public final DnsResponse queryServer(QueryContext context, String server, String host) {
    try {
      DnsResponse response = null;
      switch (mode) {
        default: {
          // nextInt(65536) gives 0..65535, and the cast keeps the same 16 bits; for example, 40000
          // becomes -25536.
          short newId = (short) idRandom.nextInt(65536);
          DnsQuery2 query = new DnsQuery2(newId, host);
          byte[] bytes1 = query.encode();
          HttpsURLConnection connection = (HttpsURLConnection) new URL(server).openConnection();
          // Connect and read each time out after three seconds, the same limit as the UDP socket
          // timeout and the parallel timeout.
          connection.setConnectTimeout(3 * 1000);
          connection.setReadTimeout(3 * 1000);
          connection.setDoOutput(true);
          connection.setRequestMethod("POST");
          connection.setRequestProperty("Content-Type", "application/dns-message");
          connection.setRequestProperty("Accept", "application/dns-message");
          connection.setRequestProperty("Accept-Encoding", "");

          DataOutputStream output = new DataOutputStream(connection.getOutputStream());
          // The action is queued before the body is written, so it is in the queue even if writing
          // or reading throws.
          ActionRunner action = new ActionRunner(connection, 9, output);
          ((ConcurrentLinkedQueue) context.pending).add(action);
          output.write(bytes1);
          output.close();

          // Any status other than 200 leaves response null.
          int code = connection.getResponseCode();
          if (code == 200) {
            int contentLength = connection.getContentLength();
            // A body of unknown length (-1), of length zero, or longer than 1048576 bytes is not
            // read, and the method returns null.
            if (contentLength > 0 && contentLength <= 1048576) {
              InputStream input = connection.getInputStream();
              byte[] bytes2 = new byte[contentLength];
              // A single read may return fewer bytes than the body holds, so reads repeat until the
              // body is complete; only a complete body counts as an answer.
              int read = 0;
              while (read < contentLength) {
                int n = input.read(bytes2, read, contentLength - read);
                if (n < 0) {
                  break;
                }
                read += n;
              }
              input.close();
              if (read == contentLength) {
                response = new DnsResponse(server, 5, query, bytes2);
              }
            }
          }
          break;
        }
        case 0: {
          short newId = (short) idRandom.nextInt(65536);
          DnsQuery2 query = new DnsQuery2(newId, host);
          byte[] bytes1 = query.encode();
          // The server string is resolved to an address before the packet is built.
          InetAddress byName = InetAddress.getByName(server);
          DatagramSocket socket = null;
          try {
            socket = new DatagramSocket();
            DatagramPacket packet = new DatagramPacket(bytes1, bytes1.length, byName, 53);
            socket.setSoTimeout(3000);
            // Queued before send, so the socket's action is in the queue even when send or receive
            // throws.
            QueuedAction action = new QueuedAction(socket, 8);
            ((ConcurrentLinkedQueue) context.pending).add(action);
            socket.send(packet);
            // Replies longer than 1500 bytes are cut to fit the buffer, and getData below returns
            // the whole 1500-byte array whatever the datagram's length.
            DatagramPacket buffer = new DatagramPacket(new byte[1500], 1500);
            socket.receive(buffer);
            response = new DnsResponse(server, 4, query, buffer.getData());
          } finally {
            if (socket != null) {
              socket.close();
            }
          }
          break;
        }
      }
      return response;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Returns null when servers or host is empty, when no response is obtained, or when the response
   * has no records at all. If records exist but none has an accepted type, it returns an empty
   * array. Checked exceptions from queries, or from the parallel error path, are rethrown
   * unchecked.
   */
  public final DnsRecord[] resolve(ResolveRequest request) {
    try {
      String host = request.host;
      if (servers == null || servers.length == 0) {
        LogUtil.error("server can not empty");
        return null;
      }
      if (host == null || host.length() == 0) {
        LogUtil.error("host can not empty");
        return null;
      }
      DnsResponse response = null;
      // This context's pending queue collects the action of every queryServer call made in this
      // lookup.
      QueryContext context = new QueryContext(24, false);
      context.pending = new ConcurrentLinkedQueue();
      // Sequential path: the first non-null response wins, and an exception from any server ends
      // the loop and propagates.
      if (servers.length == 1 || executor == null) {
        for (String server : servers) {
          response = queryServer(context, server, host);
          if (response != null) {
            break;
          }
        }
      } else {
        // The dispatcher is both the monitor waited on below and the holder of the result and
        // error read after the wait.
        MediaEventDispatcher dispatcher = new MediaEventDispatcher(3, false);
        dispatcher.state = 0;
        // The timeout task is scheduled before any query task is submitted.
        scheduler.schedule(new TimeoutTask(this, dispatcher, host), 3, TimeUnit.SECONDS);
        ArrayList<Future<?>> futures = new ArrayList();
        for (String server : servers) {
          futures.add(executor.submit(new ResolveTask(this, context, server, host, dispatcher, 0)));
        }
        synchronized (dispatcher) {
          try {
            // Blocks until the dispatcher is notified; an interrupt is printed and the method
            // carries on as if it had woken normally.
            dispatcher.wait();
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
        }
        // Every action queued so far is run, whether or not its query has finished.
        for (Runnable action : (ConcurrentLinkedQueue<Runnable>) context.pending) {
          if (action != null) {
            action.run();
          }
        }
        // The error is thrown only when no result was set, so a result from any server takes
        // precedence over an error.
        IOException error = (IOException) dispatcher.error;
        if (error != null && (DnsResponse) dispatcher.result == null) {
          throw error;
        }
        response = (DnsResponse) dispatcher.result;
      }

      if (response == null) {
        LogUtil.error("response is null");
        return null;
      } else {
        ArrayList<DnsRecord> records = response.records;
        if (records == null || records.size() == 0) {
          return null;
        }
        // Keeps A (1), CNAME (5) and AAAA (28) records in their original order.
        ArrayList<DnsRecord> list = new ArrayList();
        for (DnsRecord record : records) {
          switch (record.type) {
            case 1:
            case 5:
            case 28:
              list.add(record);
              break;
          }
        }
        return list.toArray(new DnsRecord[0]);
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
