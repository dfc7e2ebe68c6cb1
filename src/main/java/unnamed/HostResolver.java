/*
 * Process-wide DNS record cache that resolves host names through a chain of lookups and keeps the
 * results for each host. addHosts collects names into a pending set. prefetchPending then runs
 * them through the local lookup, then ResolverChain(0), then a ResolverChain(1) built from the
 * configured primary and secondary servers. Each stage receives only the hosts the previous one
 * left unresolved. All results land in recordCache through lookupAndCache, which resolve and
 * getCachedRecords also read. The initialized field keeps prefetch runs from overlapping, and the
 * cache is cleared when the local IP address no longer matches the last saved snapshot.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;

public final class HostResolver {
    public static final HostResolver INSTANCE;
    public DnsCacheSnapshot lastRecord;
    public String lastError;
    /**
     * Maps each host to its List of DnsRecord. Only the first record's isValid and needRefresh
     * results are checked, and they stand for the whole list.
     */
    public ConcurrentHashMap recordCache;
    public ChineseConverter diskCache;
    /**
     * Holds every host ever passed to addHosts. Nothing here removes entries, so each prefetch run
     * processes all of them and relies on fresh cache entries to skip hosts already resolved.
     */
    public HashSet pendingHosts;
    public LocalDnsLookup config;
    /**
     * True while a prefetch run is in progress. It is set and cleared under the lock inside
     * prefetchPending.
     */
    public boolean initialized;

    static {
        HostResolver hostResolver = new HostResolver();
        hostResolver.initialized = false;
        hostResolver.lastRecord = null;
        hostResolver.pendingHosts = new HashSet();
        hostResolver.recordCache = new ConcurrentHashMap();
        DnsConfig.INSTANCE.getClass();
        LocalDnsLookup localLookup = new LocalDnsLookup();
        localLookup.retryCount = 3;
        hostResolver.config = localLookup;
        INSTANCE = hostResolver;
    }

    public final boolean addHosts(String[] hosts) {
        if (hosts == null) {
            return false;
        }
        // z stays true only when addAll added nothing new. For example, with pending {a}, adding
        // {a} keeps the size at 1 and returns false without a prefetch, while adding {a,b} grows
        // it to 2 and triggers one.
        boolean z = true;
        synchronized (this) {
            int size = this.pendingHosts.size();
            this.pendingHosts.addAll(Arrays.asList(hosts));
            if (this.pendingHosts.size() > size) {
                z = false;
            }
        }
        if (z) {
            return false;
        }
        prefetchPending();
        return true;
    }

    public final void prefetchPending() {
        synchronized (this) {
            // If DnsConfig is disabled, or a run is already marked in progress, the method returns
            // before touching the cache.
            if (!DnsConfig.INSTANCE.enabled) {
                return;
            }
            boolean running;
            synchronized (this) {
                running = this.initialized;
            }
            if (running) {
                return;
            }
            // The cache is cleared when no local IP is available, when no snapshot has been saved
            // yet, or when the saved snapshot's local IP differs. This drops records gathered
            // under another local address.
            String localIpAddress = SizeFactory.getLocalIpAddress();
            if (localIpAddress != null) {
                DnsCacheSnapshot previous;
                synchronized (this) {
                    previous = this.lastRecord;
                }
                if (previous != null) {
                    DnsCacheSnapshot current;
                    synchronized (this) {
                        current = this.lastRecord;
                    }
                    if (!localIpAddress.equals(current.getLocalIp())) {
                        this.recordCache.clear();
                    }
                } else {
                    this.recordCache.clear();
                }
            } else {
                this.recordCache.clear();
            }
            synchronized (this) {
                this.initialized = true;
            }
        }
        String[] hosts;
        synchronized (this) {
            // The pending set is copied to an array under the lock, so later addHosts calls do not
            // change this run's host list.
            hosts = (String[]) this.pendingHosts.toArray(new String[0]);
        }
        ensureInitialized();
        // With a null resolver, filterUnresolved returns its input unchanged, so this first pass
        // only turns an empty list into null.
        String[] filterUnresolved = filterUnresolved(hosts, null);
        if (filterUnresolved != null && filterUnresolved.length != 0) {
            // Each stage sees only the hosts the previous stage failed on. For example, {a,b,c}
            // with a resolved locally and b by ResolverChain(0) leaves only {c} for the server
            // fallback.
            String[] localMisses = filterUnresolved(filterUnresolved, this.config);
            if (localMisses != null && localMisses.length != 0) {
                String[] remaining = filterUnresolved(localMisses, new ResolverChain(0));
                if (remaining != null && remaining.length != 0) {
                    ResolverChain fallback = new ResolverChain(1);
                    ThreadPoolExecutor threadPoolExecutor = BackgroundExecutor.executor;
                    String[] primaryServers = DnsConfig.primaryServers;
                    // A server resolver is attached only when its list has at least one entry.
                    // Otherwise that slot on the fallback chain stays unset.
                    if (primaryServers != null && primaryServers.length > 0) {
                        fallback.primary = new DnsResolver(primaryServers, threadPoolExecutor, 0);
                    }
                    String[] secondaryServers = DnsConfig.secondaryServers;
                    if (secondaryServers != null && secondaryServers.length > 0) {
                        fallback.secondary = new DnsResolver(secondaryServers, threadPoolExecutor, 0);
                    }
                    filterUnresolved(remaining, fallback);
                    // The cache snapshot is saved only on runs that reach the server fallback
                    // stage, and only when the disk cache can be created and a local IP is known.
                    ChineseConverter diskCache2 = getDiskCache();
                    if (diskCache2 != null) {
                        String state = "" + AppDebugState.getState();
                        String localIpAddress2 = SizeFactory.getLocalIpAddress();
                        if (localIpAddress2 != null) {
                            ConcurrentHashMap concurrentHashMap = this.recordCache;
                            DnsCacheSnapshot snapshot = new DnsCacheSnapshot(state, localIpAddress2, concurrentHashMap);
                            synchronized (this) {
                                // lastRecord is updated before the write, so the next run compares
                                // against this IP even if writing the file fails.
                                this.lastRecord = snapshot;
                            }
                            byte[] jsonData = snapshot.toJsonData();
                            if (jsonData != null) {
                                String cacheKey = snapshot.cacheKey();
                                synchronized (diskCache2) {
                                    String directory = (String) diskCache2.store;
                                    // Any existing file for the key is deleted and rewritten. I/O
                                    // errors are printed and swallowed, and the stream is closed
                                    // whenever it was opened.
                                    File file = new File(directory, cacheKey);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                    FileOutputStream fileOutputStream = null;
                                    try {
                                        fileOutputStream = new FileOutputStream(file);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    if (fileOutputStream != null) {
                                        try {
                                            fileOutputStream.write(jsonData);
                                        } catch (IOException e2) {
                                            e2.printStackTrace();
                                        }
                                    }
                                    if (fileOutputStream != null) {
                                        try {
                                            fileOutputStream.close();
                                        } catch (IOException e3) {
                                            e3.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        synchronized (this) {
            // Clearing the in-progress flag lets the next prefetchPending call run.
            this.initialized = false;
        }
    }

    public final DnsLookup ensureInitialized() {
        synchronized (this) {
            DnsConfig.INSTANCE.getClass();
        }
        return null;
    }

    /**
     * Creates the disk cache on first use. If construction throws, null is returned and the next
     * call tries again.
     */
    public final synchronized ChineseConverter getDiskCache() {
        ChineseConverter cache = this.diskCache;
        if (cache == null) {
            try {
                cache = new ChineseConverter(DnsConfig.INSTANCE.context, 12);
                this.diskCache = cache;
            } catch (Exception e) {
                cache = null;
                this.diskCache = null;
            }
        }
        return cache;
    }

    /**
     * Returns the host's list only when DnsConfig is enabled and the first record reports
     * isValid(). A missing or empty list gives null.
     */
    public final List getCachedRecords(String host) {
        if (!DnsConfig.INSTANCE.enabled) {
            return null;
        }
        List<DnsRecord> list = (List) this.recordCache.get(host);
        if (list == null || list.size() <= 0 || !((DnsRecord) list.get(0)).isValid()) {
            return null;
        }
        return list;
    }

    public final String resolve(String host) {
        if (host == null || host.length() == 0) {
            return null;
        }
        if (host.length() != 0) {
            // Removing the entry first keeps lookupAndCache from returning early on a fresh cached
            // list, so a new lookup is forced.
            this.recordCache.remove(host);
        }
        String[] hosts = {host};
        DnsConfig.INSTANCE.getClass();
        ensureInitialized();
        String[] filterUnresolved = filterUnresolved(hosts, null);
        if (filterUnresolved == null || filterUnresolved.length == 0) {
            List cached = getCachedRecords(host);
            if (cached != null && cached.size() > 0) {
                return ((DnsRecord) cached.get(0)).getSourceValue();
            }
        }
        // Only ResolverChain(0) is tried here. On success the result is getSourceValue() of the
        // first cached record; otherwise the method returns null.
        String[] filterUnresolved2 = filterUnresolved(filterUnresolved, new ResolverChain(0));
        if (filterUnresolved2 == null || filterUnresolved2.length == 0) {
            List cached = getCachedRecords(host);
            if (cached != null && cached.size() > 0) {
                return ((DnsRecord) cached.get(0)).getSourceValue();
            }
        }
        return null;
    }

    /**
     * Returns true when the host is already fresh in the cache or the resolver returns at least
     * one record. A cached list whose first record does not need refresh skips the lookup.
     */
    public final boolean lookupAndCache(String host, DnsLookup resolver) {
        ConcurrentHashMap cache = this.recordCache;
        if (host == null || host.length() == 0) {
            return false;
        }
        List<DnsRecord> list = (List) cache.get(host);
        if (list != null && list.size() > 0 && !((DnsRecord) list.get(0)).needRefresh()) {
            return true;
        }
        ensureInitialized();
        boolean customized = resolver == null;
        ArrayList resolved = new ArrayList();
        UnknownHostException e = null;
        try {
            // Lets the catch below receive an UnknownHostException the lookup does not declare
            if (false) {
                throw (UnknownHostException) null;
            }
            List<DnsRecord> lookup = resolver.lookup(host);
            if (lookup != null && lookup.size() > 0) {
                for (DnsRecord record : lookup) {
                    String hostValue = record.getHostValue();
                    String ipValue = record.getIpValue();
                    Long ttlValue;
                    // A record without a TTL gets 120 instead.
                    if (record.getTtlValue() != null) {
                        ttlValue = record.getTtlValue();
                    } else {
                        DnsConfig.INSTANCE.getClass();
                        ttlValue = 120L;
                    }
                    String source = customized ? "customized" : record.getSourceValue();
                    Long timestampValue = record.getTimestampValue();
                    resolved.add(new DnsRecord(hostValue, ipValue, ttlValue, source, timestampValue));
                }
            }
        } catch (UnknownHostException e2) {
            e = e2;
        }
        // A non-empty result replaces the host's cache entry. An empty result keeps any old entry
        // and returns false, unless an UnknownHostException was caught, in which case it is
        // rethrown unchecked.
        if (resolved.size() > 0) {
            cache.put(host, resolved);
            return true;
        } else if (e != null) {
            throw HostResolver.<RuntimeException>sneakyThrow(e);
        } else {
            return false;
        }
    }

    /**
     * Returns null for null or empty input, and the same array when resolver is null. Otherwise it
     * returns the hosts still unresolved after up to two lookupAndCache attempts each. For
     * example, {a,b} with a resolving on its first try and b failing twice yields {b}, and an
     * empty array means every host resolved.
     */
    public final String[] filterUnresolved(String[] hosts, DnsLookup resolver) {
        if (hosts == null || hosts.length == 0) {
            return null;
        }
        if (resolver == null) {
            return hosts;
        }
        ArrayList arrayList = new ArrayList();
        for (String host : hosts) {
            boolean z = false;
            int i = 0;
            while (true) {
                DnsConfig.INSTANCE.getClass();
                // Each host gets two attempts, and a success breaks out early. An
                // UnknownHostException counts as a failed attempt and leaves its text in
                // lastError.
                if (i >= 2) {
                    break;
                }
                try {
                    // lookupAndCache rethrows UnknownHostException without declaring it
                    if (false) {
                        throw (UnknownHostException) null;
                    }
                    z = lookupAndCache(host, resolver);
                } catch (UnknownHostException e) {
                    this.lastError = e.toString();
                }
                if (z) {
                    break;
                }
                i++;
            }
            if (!z) {
                arrayList.add(host);
            }
        }
        return (String[]) arrayList.toArray(new String[0]);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
