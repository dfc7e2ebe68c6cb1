/*
 * Acts as a multi-purpose callback whose behaviour is chosen by the integer kind, with the single
 * target field holding the state or delegate that behaviour needs. Constructors set kind and
 * target together: a latch for await, a hash set for addIds, a spring spec, a long list, a
 * serialization constructor, an insets handler, or any object passed in directly. Each interface
 * method casts target to the type it expects, so it must only be called on an instance built with
 * a matching target, or it throws ClassCastException. The upload scanning in accept, the host
 * check in isHostAllowed and the network, config and UI callbacks all share this one field.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.telnovan.huangmei.ui.user.UserInfoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public final class MenuListener implements ReloadListener, ConfigListener, FactoryWrapper, Callback, OffsetResolver, CompressListener, TouchTracker, FloatSpecSource, VectorAnimation, EncoderCallback {
   /**
    * Selects the branch taken in accept and the target built by the int constructor; the other
    * constructors fix it to 3, 4, 7, 19 or 20, or take it from the caller.
    */
   public final int kind;
   /**
    * Per-kind state or delegate, stays null for kind 12; accept writes its results into the
    * one-element array held here.
    */
   public Object target;

   /**
    * Kind 23 gets a one-count latch for await, kind 12 leaves target null, and every other kind
    * starts an empty HashSet that addIds fills.
    */
   public MenuListener(int kind) {
      this.kind = kind;
      switch (kind) {
         case 12:
            break;
         case 23:
            this.target = new CountDownLatch(1);
            break;
         default:
            this.target = new HashSet<>();
            break;
      }

   }

   /**
    * Needs the HashSet target from the int constructor's default branch; each id is wrapped in an
    * IntKey before it is added.
    */
   public void addIds(List<Integer> ids) {
      for (int i = 0; i < ids.size(); ++i) {
         IntKey key = new IntKey((Integer) ids.get(i));
         ((HashSet) this.target).add(key);
      }

   }

   /**
    * Branches on kind and reports through the array in target. Kind 14 adds up bytes and returns
    * false for every task, kind 15 keeps a task that has a pending item, kind 16 keeps an item
    * still waiting to be checked or uploaded, and any other kind clears a flag when an item is not
    * complete. A true result means the item matched.
    */
   public boolean accept(Object item) {
      boolean matched = true;
      boolean result;
      switch (this.kind) {
         case 14: {
            UploadTask task = (UploadTask) item;
            long[] totals = (long[]) this.target;
            // Adds to the running total instead of overwriting it. Example: base 100, one complete
            // item of 50 bytes and one item with 20 bytes uploaded gives totals[0] = 170.
            long base = totals[0];
            ArrayList items = task.items;
            int size = items.size();
            long sum = 0L;
            int i = 0;
            while (i < size) {
               Object element = items.get(i);
               i++;
               UploadItem uploadItem = (UploadItem) element;
               // finished items count their full size, the rest what is uploaded so far
               sum += uploadItem.state == UploadState.Complete ? uploadItem.totalBytes : uploadItem.uploadedBytes;
            }
            totals[0] = base + sum;
            result = false;
            break;
         }
         case 15: {
            UploadTask task = (UploadTask) item;
            // The task is stored in slot 0 of the UploadTask array, so the caller reads the match
            // from there.
            if (task.pendingItem() != null) {
               ((UploadTask[]) this.target)[0] = task;
            } else {
               matched = false;
            }

            result = matched;
            break;
         }
         case 16: {
            UploadItem uploadItem = (UploadItem) item;
            switch (uploadItem.state) {
               case NeedToCheck:
               case WaitToUpload:
                  ((UploadItem[]) this.target)[0] = uploadItem;
                  result = matched;
                  break;
               default:
                  result = false;
                  break;
            }
            break;
         }
         default:
            // A complete item leaves the flag alone, so a flag that starts true stays true only if
            // every item passed in is complete.
            if (((UploadItem) item).state == UploadState.Complete) {
               result = false;
            } else {
               ((boolean[]) this.target)[0] = false;
               result = matched;
            }
      }

      return result;
   }

   /**
    * Calls the constructor stored by the Class constructor (kind 7) with no arguments.
    * ErrorUtils.rethrow handles any failure, and the return null only satisfies the compiler.
    */
   @Override
   public Object newInstance() {
      try {
         return ((Constructor) this.target).newInstance();
      } catch (Exception e) {
         ErrorUtils.rethrow(e);
         return null;
      }
   }

   /**
    * Returns false when IP-literal hosts are disabled and the candidate host parses as one, or
    * when a stored entry for the scope and host key has not yet expired; otherwise the answer
    * comes from HostMatcher.matches. The parse below fills a 16-byte buffer from hex groups, an
    * optional "::" and an optional trailing dotted IPv4 part.
    */
   public boolean isHostAllowed(String scope, SampleInput reference, SampleInput candidate) {
      HostFilter filter = (HostFilter) this.target;
      String host = (String) candidate.host;
      if (!filter.ipHostsEnabled && !TextUtil.isNullOrEmpty(host)) {
         // parse the host as an IPv6 (or IPv4-mapped) literal; null when it is not one
         byte[] address;
         parse: {
            // Hosts shorter than two characters cannot be literals. A '%' that is the last
            // character rejects the host; any other '%' cuts parsing off at that point, so a zone
            // suffix is ignored.
            if (host.length() >= 2) {
               char[] chars = host.toCharArray();
               byte[] bytes = new byte[16];
               int limit = chars.length;
               int percent = host.indexOf("%");
               if (percent != limit - 1) {
                  if (percent != -1) {
                     limit = percent;
                  }
                  int pos;
                  // A leading colon is only valid as the start of "::", so parsing begins at the
                  // second colon, which then reads as an empty group.
                  if (chars[0] == ':') {
                     if (chars[1] != ':') {
                        address = null;
                        break parse;
                     }
                     pos = 1;
                  } else {
                     pos = 0;
                  }
                  int group = 0;
                  int hasDigits = 0;
                  int written = 0;
                  int groupStart = pos;
                  int compressAt = -1;
                  while (true) {
                     if (pos < limit) {
                        int next = pos + 1;
                        char ch = chars[pos];
                        int digit = Character.digit(ch, 16);
                        if (digit != -1) {
                           // Each hex digit shifts into the current group. A value above 0xFFFF
                           // means more than four digits, so the host is rejected.
                           group = group << 4 | digit;
                           if (group > 65535) {
                              break;
                           }
                           pos = next;
                           hasDigits = 1;
                           continue;
                        }
                        if (ch == ':') {
                           // A colon with no digits before it marks "::". compressAt records the
                           // byte offset where zero bytes will be inserted, and a second "::" is
                           // invalid.
                           if (hasDigits == 0) {
                              if (compressAt != -1) {
                                 break;
                              }
                              pos = next;
                              groupStart = pos;
                              compressAt = written;
                              continue;
                           }
                           // A colon that ends the text leaves an empty final group, which is
                           // invalid.
                           if (next == limit) {
                              break;
                           }
                           int groupEnd = written + 2;
                           if (groupEnd > 16) {
                              break;
                           }
                           bytes[written] = (byte) (group >> 8 & 0xff);
                           bytes[written + 1] = (byte) (group & 0xff);
                           written = groupEnd;
                           pos = next;
                           groupStart = pos;
                           group = 0;
                           hasDigits = 0;
                           continue;
                        }
                        // A dot starts an embedded IPv4 part, which has to fit into the last four
                        // bytes; it is re-read from the start of the current group up to the
                        // limit.
                        if (ch != '.' || written + 4 > 16) {
                           break;
                        }
                        // an embedded IPv4 address ends the literal
                        String ipv4 = host.substring(groupStart, limit);
                        int dot = 0;
                        int dots = 0;
                        while (true) {
                           dot = ipv4.indexOf(46, dot);
                           if (dot == -1) {
                              break;
                           }
                           dots++;
                           dot++;
                        }
                        // Exactly three dots are required, so the shorter one-, two- or three-part
                        // forms handled further down never reach that decoding from here.
                        if (dots != 3) {
                           break;
                        }
                        byte[] ipv4Bytes = new byte[4];
                        int ipv4Length = ipv4.length();
                        decoded: {
                           invalid: {
                              if (ipv4Length != 0 && ipv4Length <= 15) {
                                 int octets = 0;
                                 long value = 0L;
                                 for (int j = 0; j < ipv4Length; j++) {
                                    char c = ipv4.charAt(j);
                                    if (c == '.') {
                                       if (value < 0L || value > 255L || octets == 3) {
                                          break invalid;
                                       }
                                       ipv4Bytes[octets] = (byte) (value & 0xffL);
                                       octets++;
                                       value = 0L;
                                    } else {
                                       int decimal = Character.digit(c, 10);
                                       if (decimal < 0) {
                                          break invalid;
                                       }
                                       value = value * 10L + decimal;
                                    }
                                 }
                                 if (value >= 0L && value < 1L << (4 - octets) * 8) {
                                    if (octets != 0) {
                                       if (octets != 1) {
                                          if (octets != 2) {
                                             if (octets != 3) {
                                                break decoded;
                                             }
                                          } else {
                                             ipv4Bytes[2] = (byte) (value >> 8 & 0xffL);
                                          }
                                       } else {
                                          ipv4Bytes[1] = (byte) (value >> 16 & 0xffL);
                                          ipv4Bytes[2] = (byte) (value >> 8 & 0xffL);
                                       }
                                    } else {
                                       ipv4Bytes[0] = (byte) (value >> 24 & 0xffL);
                                       ipv4Bytes[1] = (byte) (value >> 16 & 0xffL);
                                       ipv4Bytes[2] = (byte) (value >> 8 & 0xffL);
                                    }
                                    ipv4Bytes[3] = (byte) (value & 0xffL);
                                    break decoded;
                                 }
                              }
                           }
                           ipv4Bytes = null;
                        }
                        if (ipv4Bytes == null) {
                           break;
                        }
                        int index = 0;
                        while (index < 4) {
                           bytes[written] = ipv4Bytes[index];
                           index++;
                           written++;
                        }
                        // Cleared so the flush below does not write the last hex group a second
                        // time.
                        hasDigits = 0;
                     }
                     int end;
                     // Flushes the group still pending after the loop, provided two more bytes
                     // fit.
                     if (hasDigits != 0) {
                        end = written + 2;
                        if (end > 16) {
                           break;
                        }
                        bytes[written] = (byte) (group >> 8 & 0xff);
                        bytes[written + 1] = (byte) (group & 0xff);
                     } else {
                        end = written;
                     }
                     // Moves the bytes written after "::" to the end of the buffer and zeroes
                     // their old place. Example "1::2": bytes 00 01 00 02 with compressAt = 2 and
                     // moved = 2 become 00 01 followed by zeros and then 00 02 in bytes 14 and 15.
                     if (compressAt != -1) {
                        int moved = end - compressAt;
                        // If sixteen bytes are already filled, "::" has nothing to stand for, so
                        // the host is rejected.
                        if (end == 16) {
                           break;
                        }
                        for (int j = 1; j <= moved; j++) {
                           int from = compressAt + moved - j;
                           bytes[16 - j] = bytes[from];
                           bytes[from] = 0;
                        }
                        end = 16;
                     }
                     if (end == 16) {
                        // An IPv4-mapped address (ten zero bytes, then two 0xFF bytes) is reduced
                        // to its last four bytes. Either way address ends up non-null and the host
                        // is refused.
                        if (bytes[0] == 0 && bytes[1] == 0 && bytes[2] == 0 && bytes[3] == 0 && bytes[4] == 0
                              && bytes[5] == 0 && bytes[6] == 0 && bytes[7] == 0 && bytes[8] == 0 && bytes[9] == 0
                              && bytes[10] == -1 && bytes[11] == -1) {
                           address = new byte[4];
                           System.arraycopy(bytes, 12, address, 0, 4);
                        } else {
                           address = null;
                        }
                        if (address != null) {
                           break parse;
                        }
                        address = bytes;
                        break parse;
                     }
                     break;
                  }
                  address = null;
               } else {
                  address = null;
               }
            } else {
               address = null;
            }
         }

         if (address != null) {
            return false;
         }
      }

      // The key is looked up in the local store and then in HostRegistry.SENTINEL. A hit counts
      // only if its expiry is not earlier than now, and an empty key counts as found. Any hit
      // makes the method return false.
      String key = HostRegistry.joinKeys(scope, host);
      EntryStore[] stores = new EntryStore[]{filter.localStore, HostRegistry.SENTINEL};
      boolean found;
      if (key.length() != 0) {
         found = false;
         for (int i = 0; i < 2; i++) {
            EntryStore store = stores[i];
            if (key.length() != 0) {
               TimedEntry entry = (TimedEntry) store.entries.get(key);
               if (entry != null) {
                  Date now = new Date();
                  boolean valid;
                  // The expiry is read while holding the entry's monitor, and the store loop stops
                  // at the first valid hit.
                  synchronized (entry) {
                     Date expiresAt = entry.expiresAt;
                     valid = expiresAt != null && expiresAt.getTime() >= now.getTime();
                  }
                  found = valid;
               } else {
                  found = false;
               }
            } else {
               found = true;
            }

            if (found) {
               break;
            }
         }
      } else {
         found = true;
      }

      if (!found) {
         return HostMatcher.matches(candidate, reference);
      } else {
         return false;
      }
   }

   /**
    * These four methods forward to the DelegatingHandler that the kind-20 constructor stores in
    * target.
    */
   @Override
   public long calculate(MotionVector start, MotionVector end, MotionVector velocity) {
      return ((DelegatingHandler) this.target).calculate(start, end, velocity);
   }

   @Override
   public MotionVector transform(long playTime, MotionVector start, MotionVector end, MotionVector velocity) {
      return ((DelegatingHandler) this.target).transform(playTime, start, end, velocity);
   }

   @Override
   public MotionVector apply(long playTime, MotionVector start, MotionVector end, MotionVector velocity) {
      return ((DelegatingHandler) this.target).apply(playTime, start, end, velocity);
   }

   @Override
   public MotionVector combine(MotionVector start, MotionVector end, MotionVector velocity) {
      return ((DelegatingHandler) this.target).combine(start, end, velocity);
   }

   @Override
   public boolean shouldSkip() {
      return false;
   }

   /**
    * A cancelled call overrides the code from errorCodeOf with -2 and a fixed message before the
    * task is notified.
    */
   @Override
   public void onFailure(Call call, IOException e) {
      e.printStackTrace();
      String message = e.getMessage();
      HttpRequestTask task = (HttpRequestTask) this.target;
      int code = HttpRequestTask.errorCodeOf(e);
      if (call.isCanceled()) {
         code = -2;
         message = "user cancelled";
      }

      task.notifyFailure(task.requestKey, code, message, task.tag);
   }

   @Override
   public void reload() {
      ((UserInfoActivity) this.target).refreshUserInfo();
   }

   /**
    * The response is handed to the shared background executor as an ActionRunner of kind 21, so
    * processing runs there and not on the calling thread.
    */
   @Override
   public void onResponse(Call call, Response response) {
      ThreadUtils.backgroundExecutor.submit(new ActionRunner(this, 21, response, false));
   }

   /**
    * Target is another MenuListener whose own target is the ConfigStore. A successful result
    * updates the store and writes the config to the disk cache under "ServerConfig".
    * pendingRequest is cleared under the ConfigLoader class lock whether or not the load
    * succeeded.
    */
   @Override
   public void onConfigLoaded(ApiResult result, RequestInfo request, JSONObject json) {
      if (result.isSuccess() && json != null) {
         MenuListener owner = (MenuListener) this.target;
         ServerConfig config = new ServerConfig(json);
         ConfigStore store = (ConfigStore) owner.target;
         store.update(config);
         ((DiskCache) store.holder.cache).put("ServerConfig", config, true);
      }

      synchronized (ConfigLoader.class) {
         ConfigLoader.pendingRequest = null;
      }
   }

   /**
    * The next index comes from the view passed in, but the page change goes to the pager held in
    * the handler's payload, and only while user input is enabled. Returns true in every case.
    */
   @Override
   public boolean onNextPage(View view) {
      ViewPagerHost pager = (ViewPagerHost) view;
      DelegatingHandler handler = (DelegatingHandler) this.target;
      int next = pager.getCurrentItem() + 1;
      ViewPagerHost host = (ViewPagerHost) handler.payload;
      if (host.userInputEnabled) {
         host.setCurrentItemInternal(next, true);
      }
      return true;
   }

   @Override
   public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
      return false;
   }

   /**
    * Copies the stream into the file through a 64 KiB buffer taken from the pool, and the finally
    * block returns the buffer on every path. The result is true only when the whole stream was
    * copied and the file closed without an IOException.
    */
   @Override
   public boolean encode(Object data, File file, Options options) {
      InputStream input = (InputStream) data;
      BufferPool pool = (BufferPool) this.target;
      byte[] buffer = (byte[]) pool.get(65536, byte[].class);
      boolean success = false;
      OutputStream output = null;

      try {
         output = new FileOutputStream(file);
         int read;
         while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
         }

         output.close();
         success = true;
      } catch (IOException e) {
         Log.isLoggable("StreamEncoder", 3);
      } finally {
         if (output != null) {
            try {
               output.close();
            } catch (IOException e) {
            }
         }

         pool.put(buffer);
      }

      return success;
   }

   /**
    * The index is ignored; the spring spec built by the two-float constructor (kind 19) is
    * returned every time.
    */
   @Override
   public FloatSpec get(int index) {
      return (SpringFloatSpec) this.target;
   }

   /**
    * When there is no presenter or its overflow menu is not showing, every registered menu
    * provider's owner gets onMenuClosed. The list is copy-on-write, so iterating it tolerates
    * changes made during the loop.
    */
   @Override
   public void onToolbarMenu(MenuBuilder menu) {
      Toolbar toolbar = (Toolbar) this.target;
      if (toolbar.a.presenter == null || !toolbar.a.presenter.isOverflowMenuShowing()) {
         for (MenuItemHolder holder : (CopyOnWriteArrayList<MenuItemHolder>) toolbar.G.menuProviders) {
            holder.owner.onMenuClosed();
         }
      }

   }

   /**
    * The chosen file's absolute path is stored as the avatar Uri before pickAvatar runs. onError
    * below calls pickAvatar without setting a new Uri.
    */
   @Override
   public void onFileSelected(File file) {
      UserInfoActivity activity = (UserInfoActivity) this.target;
      activity.avatarUri = Uri.parse(file.getAbsolutePath());
      activity.pickAvatar();
   }

   @Override
   public void onError(Throwable error) {
      UserInfoActivity activity = (UserInfoActivity) this.target;
      activity.pickAvatar();
   }

   /**
    * Needs the kind-23 latch. An interrupt is caught and the wait retried, so the method returns
    * only once the count has reached zero.
    */
   public void await() {
      CountDownLatch latch = (CountDownLatch) this.target;

      while (latch.getCount() > 0L) {
         try {
            latch.await();
            break;
         } catch (InterruptedException e) {
         }
      }

   }

   public MenuListener(float dampingRatio, float stiffness) {
      this.kind = 19;
      this.target = new SpringFloatSpec(dampingRatio, stiffness);
   }

   /**
    * No threshold together with damping 1.0 and stiffness 1500 reuses DefaultSpring.INSTANCE. A
    * threshold selects ToolbarHolder, and anything else nests a kind-19 listener. The chosen spec
    * is wrapped in a DelegatingHandler with 25.
    */
   public MenuListener(float dampingRatio, float stiffness, MotionVector threshold) {
      this.kind = 20;
      Object spec = threshold == null && dampingRatio == 1.0F && stiffness == 1500.0F
            ? DefaultSpring.INSTANCE
            : threshold != null ? new ToolbarHolder(dampingRatio, stiffness, threshold) : new MenuListener(dampingRatio, stiffness);
      this.target = new DelegatingHandler(spec, 25);
   }

   public MenuListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Builds a LongArrayList from a copy of values, and null gives an empty list. The copy is
    * inserted at the list's current size. Storage grows to the larger of the required length and
    * 1.5 times the old capacity, and existing elements after the insertion point move only when
    * that point differs from the current size.
    */
   public MenuListener(long[] values) {
      this.kind = 3;
      LongArrayList list;
      if (values != null) {
         long[] copy = Arrays.copyOf(values, values.length);
         list = new LongArrayList(copy.length);
         int size = list.size;
         if (size < 0) {
            ErrorLogger.fail("");
            throw null;
         }
         if (copy.length != 0) {
            int required = copy.length + size;
            long[] content = list.content;
            if (content.length < required) {
               content = Arrays.copyOf(content, Math.max(required, content.length * 3 / 2));
               list.content = content;
            }

            int currentSize = list.size;
            if (size != currentSize) {
               ArraysHelper.copyInto(content, content, copy.length + size, size, currentSize);
            }

            ArraysHelper.copyInto(copy, content, size, 0, copy.length);
            list.size += copy.length;
         }
      } else {
         list = new LongArrayList();
      }

      this.target = list;
   }

   /**
    * Asks sun.reflect.ReflectionFactory for a serialization constructor of type that is based on
    * Object's no-arg constructor, so newInstance creates objects of type without running any
    * constructor declared by type. Each reflective failure, including a runtime without that
    * class, goes to ErrorUtils.rethrow, and the following throw null ends the path for the
    * compiler.
    */
   public MenuListener(Class type) {
      this.kind = 7;
      Object[] args;
      try {
         args = new Object[]{type, Object.class.getConstructor()};
      } catch (NoSuchMethodException e) {
         ErrorUtils.rethrow(e);
         throw null;
      }

      Class factoryClass;
      try {
         factoryClass = Class.forName("sun.reflect.ReflectionFactory");
      } catch (ClassNotFoundException e) {
         ErrorUtils.rethrow(e);
         throw null;
      }

      Object factory;
      try {
         factory = factoryClass.getDeclaredMethod("getReflectionFactory").invoke(null);
      } catch (NoSuchMethodException e) {
         ErrorUtils.rethrow(e);
         throw null;
      } catch (IllegalAccessException e) {
         ErrorUtils.rethrow(e);
         throw null;
      } catch (IllegalArgumentException e) {
         ErrorUtils.rethrow(e);
         throw null;
      } catch (InvocationTargetException e) {
         ErrorUtils.rethrow(e);
         throw null;
      }

      Method method;
      try {
         method = factoryClass.getDeclaredMethod("newConstructorForSerialization", Class.class, Constructor.class);
      } catch (NoSuchMethodException e) {
         ErrorUtils.rethrow(e);
         throw null;
      }

      AccessibleObject constructor;
      try {
         constructor = (Constructor) method.invoke(factory, args);
      } catch (IllegalArgumentException e) {
         ErrorUtils.rethrow(e);
         throw null;
      } catch (IllegalAccessException e) {
         ErrorUtils.rethrow(e);
         throw null;
      } catch (InvocationTargetException e) {
         ErrorUtils.rethrow(e);
         throw null;
      }

      this.target = constructor;
      constructor.setAccessible(true);
   }

   /**
    * From API 30 the target is an InsetsHandler bound to the view; on older releases it is a
    * ToolbarHolder built with the same view and 5.
    */
   public MenuListener(View view) {
      this.kind = 4;
      if (Build.VERSION.SDK_INT >= 30) {
         InsetsHandler handler = new InsetsHandler(view, 5);
         handler.view = view;
         this.target = handler;
      } else {
         this.target = new ToolbarHolder(view, 5);
      }

   }
}
