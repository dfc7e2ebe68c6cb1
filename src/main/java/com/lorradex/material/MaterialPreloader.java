/*
 * Queues image material into a cache and, when conditions allow, hands batches of cached files to
 * a fetcher, then schedules retries while work remains. A single-thread executor runs saves, loads
 * and result handling in order, while Environment2 posts the delayed load and retries on a timer.
 * Shared state sits in four AtomicBooleans: loading admits one fetch at a time, delayedScheduled
 * makes the delayed load one-shot, retryScheduled keeps at most one retry pending and blocks other
 * load kinds meanwhile, and enabled gates delayed loads. The Cache, Fetcher and Environment2
 * interfaces let the public constructor take substitutes for the default delegating
 * implementations.
 */
package com.lorradex.material;

import android.text.TextUtils;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.config.ConfigManager;
import com.lorradex.config.ConfigManager.PreloadConfig;
import com.lorradex.executor.PreloadThreadPool;
import com.lorradex.handler.MainHandler;
import com.lorradex.ipc.DeviceInfo;
import com.lorradex.lifecycle.ActivityTracker;
import com.lorradex.service.ServiceLocator;
import com.lorradex.util.ExecutionGuard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

@ClassMetadata({0x0, 0x1, 0x98, 0x5b})
public final class MaterialPreloader {
    
    private static final long DELAY_MS = 10000L;
    // Load kinds passed through submitLoad into load; they decide the cache filter, the size
    // threshold and whether a pending retry blocks the run.
    private static final int LOAD_CONFIGURED = 0x1;
    private static final int LOAD_DELAYED = 0x2;
    private static final int LOAD_START = 0x3;
    private static final int LOAD_RETRY = 0x4;
    // Retry wait works out to 30000 / 6 = 5000 ms.
    private static final long RETRY_DELAY_MS = 30000L / 6L;
    // Claimed by the compareAndSet at the end of shouldLoad and cleared after the fetch result is
    // handled, or when fetch or dispatch throws; while true, load exits early.
    public final AtomicBoolean loading;
    public final AtomicBoolean delayedScheduled;
    public final AtomicBoolean retryScheduled;
    // Starts true and is only checked for LOAD_DELAYED, so configured, start and retry loads still
    // run when it is false.
    public final AtomicBoolean enabled;
    // The default has one thread and a 128-slot queue that rejects overflow; each submit site
    // catches the rejection.
    public final ExecutorService executor;
    public final Cache cache;
    public final Fetcher fetcher;
    public final Environment2 environment;
    public static final MaterialPreloader INSTANCE = new MaterialPreloader();

    public static MaterialPreloader getInstance() {
        return INSTANCE;
    }

    // Creates the pending entry synchronously and returns its key at once, while storing the entry
    // and the follow-up LOAD_CONFIGURED load happen later on the executor, so a returned key does
    // not mean addEntry succeeded. Returns null, queuing nothing, when isAvailable is true, when
    // there is no config or app id, when the cache yields no entry, or when the executor rejects
    // the task.
    public String saveMaterial(byte[] data, String name, String platform, long value) {
        ImageCache.PendingImage image;

        if (environment.isAvailable()) {
            return null;
        }

        PreloadConfig config = ConfigManager.getConfig();

        if (config == null || TextUtils.isEmpty(config.appId)) {
            return null;
        }

        image = cache.save(data, name, platform, value);

        if (image == null) {
            return null;
        }

        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // A load is only triggered when addEntry reports true.
                    if (cache.addEntry(image)) {
                        load(LOAD_CONFIGURED);
                    }
                }
            });
        } catch (Throwable e) {
            return null;
        }
        return image.key;
    }

    // Ignored while the tracker reports the foreground; clearing enabled only stops delayed loads,
    // since shouldLoad checks it for no other kind.
    public void disable() {
        if (ActivityTracker.getInstance().isForeground()) return;
        enabled.set(false);
    }

    public void enable() {
        if (ActivityTracker.getInstance().isForeground()) return;
        // getAndSet means only the call that flips enabled from false to true queues a LOAD_START
        // load.
        if (enabled.getAndSet(true)) return;
        submitLoad(LOAD_START);
    }

    public void scheduleDelayedLoad() {

        // The flag is never reset, so only the first call ever posts; later calls do nothing even
        // after the delayed load has run.
        if (!delayedScheduled.compareAndSet(false, true)) return;

            environment.postDelayed2(new Runnable() {
                @Override
                public void run() {

                    submitLoad(LOAD_DELAYED);
                }
            }, DELAY_MS);
    }

    // A rejection (full queue or shut-down executor) is swallowed, so that load is simply dropped.
    private void submitLoad(final int type) {
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {

                    load(type);
                }
            });
        } catch (RejectedExecutionException e) {
            // ignore
        }
    }

    private MaterialPreloader() {
        this(createExecutor(), new DelegatingCache(new ImageCache()), new DelegatingFetcher(new MaterialFetcher()), new DefaultEnvironment());
    }

    public MaterialPreloader(ExecutorService executor, Cache cache, Fetcher fetcher, Environment2 environment) {
        this.loading = new AtomicBoolean(false);
        this.delayedScheduled = new AtomicBoolean(false);
        this.retryScheduled = new AtomicBoolean(false);
        this.executor = executor;
        this.cache = cache;
        this.fetcher = fetcher;
        this.environment = environment;
        this.enabled = new AtomicBoolean(true);
    }


    // One core and one maximum thread keep every task serialized; allowCoreThreadTimeOut lets the
    // thread die after 30 s idle, and AbortPolicy throws RejectedExecutionException once 128 tasks
    // are waiting.
    private static ExecutorService createExecutor() {
        ThreadPoolExecutor executor = new PreloadThreadPool(0x1, 0x1, 30L, TimeUnit.SECONDS,
            new LinkedBlockingQueue(0x80), ExecutionGuard.threadFactory("gm_t_single_material_image"),
            new ThreadPoolExecutor.AbortPolicy());
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    // Runs on the executor. Example: LOAD_START with config.threshold 5 filters by app id and
    // needs at least 5 files, while LOAD_RETRY skips the filter and needs only 1. Eviction events
    // from the query are reported even when no fetch follows.
    private void load(int configured) {
        PreloadConfig config = ConfigManager.getConfig();
        if (config == null || TextUtils.isEmpty(config.appId)) {
            return;
        }
        // While a retry is pending, only that retry may run.
        if (retryScheduled.get() && configured != LOAD_RETRY) {
            return;
        }
        // Cheap early exit; the atomic claim of loading happens later in shouldLoad.
        if (loading.get()) {
            return;
        }
        boolean filterByAppId = configured != LOAD_CONFIGURED && configured != LOAD_RETRY;
        long currentTimeMillis = System.currentTimeMillis();
        // 获取清理后可用缓存。
        ImageCache.CleanupResult result = cache.queryBatch(currentTimeMillis, filterByAppId);
        // 上报淘汰。
        PreloadReporter.report(result.events);
        List<ImageCache.CacheFile> files = result.files;
        // 延迟或重试使用最小门槛。
        int threshold = (configured == LOAD_DELAYED || configured == LOAD_RETRY) ? 0x1 : config.threshold;
        // 通过后续检查才发起预加载。
        if (shouldLoad(configured, config, files.size(), threshold)) {
            fetchMaterials(config, files);
        }

    }

    // Checks run in order and the loading claim comes last, so a failed check never leaves loading
    // set. With checkStatus on, the status must equal 4; an exception from the query, mapped to
    // Integer.MIN_VALUE by readStatus, or any other value cancels the load.
    private boolean shouldLoad(int type, PreloadConfig config, int size, int threshold) {
        if (type == LOAD_DELAYED && !enabled.get()) {
            return false;
        }
        if (size < threshold) {
            return false;
        }
        if (config.checkStatus) {
            int ready = readStatus();
            if (ready == Integer.MIN_VALUE) {
                return false;
            }
            if (ready == 4) {
            } else {
                return false;
            }
        }
        return loading.compareAndSet(false, true);
    }

    private int readStatus() {
        try {
            return environment.queryStatus(0L);
        } catch (Throwable e) {
            return Integer.MIN_VALUE;
        }
    }

    // The callback result is handed back to the executor through dispatchResult; if fetch itself
    // throws, loading is released here so later loads are not blocked.
    private void fetchMaterials(PreloadConfig config, final List<ImageCache.CacheFile> files) {
        try {
            fetcher.fetch(config, files, new MaterialFetcher.Callback2() {
                @Override
                public void onResult(Set<String> cached, Set<String> missing, Map<String,Integer> reward) {

                    dispatchResult(files, cached, missing, reward);
                }
            });
        } catch (Throwable e) {
            loading.set(false);
        }
    }

    // If the executor refuses the task, loading is cleared here because afterLoad will not run to
    // clear it.
    private void dispatchResult(final List<ImageCache.CacheFile> files, final Set<String> cached, final Set<String> missing, final Map<String,Integer> reward) {
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {

                    afterLoad(files, cached, missing, reward);
                }
            });
        } catch (RejectedExecutionException e) {
            loading.set(false);
        } catch (Throwable e) {
            loading.set(false);
        }
    }

    // A retry is wanted when either key set passes the cache check or some rewarded file was
    // deleted, and it is scheduled only if the cache still has items. loading is cleared on both
    // the normal and the exception path, and an exception is rethrown after any retry it still
    // justifies.
    private void afterLoad(List<ImageCache.CacheFile> files, Set<String> cached, Set<String> missing, Map<String, Integer> reward) {
        boolean retryNeeded = false;
        try {
            boolean hasCacheHit = isCached(cached);
            retryNeeded = hasCacheHit;
            boolean hasMissing = isCached(missing);
            retryNeeded = hasCacheHit || hasMissing;
            boolean hasEvictedReward = hasPendingItems(files, reward);
            retryNeeded = retryNeeded || hasEvictedReward;
        } catch (Throwable e) {
            loading.set(false);
            if (retryNeeded && cache.hasItems()) {
                scheduleRetry();
            }
            throw e;
        }
        loading.set(false);
        if (!retryNeeded || !cache.hasItems()) {
            return;
        }
        scheduleRetry();
    }

    // Indexes files by key, skipping null or empty keys, with a duplicate key keeping the last
    // file; then each reward entry whose key matches a file and whose count is non-null deletes
    // that file and records an eviction with the count. Example: files A and B with reward {B:2,
    // C:1} delete only B and report one record. Returns true when any delete succeeded.
    private boolean hasPendingItems(List<ImageCache.CacheFile> files, Map<String, Integer> reward) {
        if (files == null || files.isEmpty() || reward == null || reward.isEmpty()) {
            return false;
        }
        HashMap<String, ImageCache.CacheFile> index = new HashMap<String, ImageCache.CacheFile>();
        for (ImageCache.CacheFile file : files) {
            if (file == null || TextUtils.isEmpty(file.key)) continue;
            index.put(file.key, file);
        }
        ArrayList<ImageCache.EvictionRecord> events = new ArrayList<>();
        for (Map.Entry<String, Integer> item : reward.entrySet()) {
            ImageCache.CacheFile file = index.get(item.getKey());
            Integer count = item.getValue();
            if (file == null || count == null) {
                continue;
            }
            if (cache.delete(file.key)) {
                events.add(new ImageCache.EvictionRecord(file, count));
            }
        }
        PreloadReporter.report(events);
        return !events.isEmpty();
    }

    // Null or empty sets give false without touching the cache.
    private boolean isCached(Set<String> keys) {
        if (keys == null || keys.isEmpty()) {
            return false;
        }
        return cache.hasAllCached(keys);
    }

    // retryScheduled stays true until the posted task runs, so at most one retry waits; it is
    // cleared before submitting so other load kinds may run again and a later retry can be
    // scheduled, and cleared on a posting failure for the same reason.
    private void scheduleRetry() {
        if (!retryScheduled.compareAndSet(false, true)) {
            return;
        }
        try {
            environment.postDelayed2(new Runnable() {
                @Override
                public void run() {

                    retryScheduled.set(false);
                    submitLoad(LOAD_RETRY);
                }
            }, RETRY_DELAY_MS);
        } catch (Throwable e) {
            retryScheduled.set(false);
        }
    }

    // Implementations must invoke the callback, since after a successful fetch call only the
    // callback path clears loading.
    public interface Fetcher {
        void fetch(PreloadConfig config, List<ImageCache.CacheFile> files, MaterialFetcher.Callback2 callback);
    }

    // save creates the pending entry whose key saveMaterial returns, and addEntry later stores it
    // on the executor.
    public interface Cache {
        ImageCache.PendingImage save(byte[] data, String name, String inline, long key);
        boolean addEntry(ImageCache.PendingImage image);
        ImageCache.CleanupResult queryBatch(long now, boolean filterByAppId);
        boolean delete(String key);
        boolean hasItems();
        boolean hasAllCached(Set<String> keys);
    }

    // queryStatus feeds the status gate, isAvailable short-circuits saveMaterial when true, and
    // postDelayed2 times the delayed load and the retries.
    public interface Environment2 {
        int queryStatus(long value);
        boolean isAvailable();
        void postDelayed2(Runnable task, long delayMs);
    }

    @ClassMetadata({0x0, 0x1, 0x98, 0x4e8})
    public static final class DefaultEnvironment implements Environment2 {
        private DefaultEnvironment() {}

        @Override
        public int queryStatus(long value) {
            // Returns 0 when no service is registered under that name, which fails the status gate
            // because it is not 4.
            DeviceInfo deviceInfo = (DeviceInfo) ServiceLocator.get("device_info_new");
            if (deviceInfo == null) {
                return 0;
            }
            return deviceInfo.getStatus(value);
        }

        @Override
        public boolean isAvailable() {
            return ExecutionGuard.canExecute();
        }

        @Override
        public void postDelayed2(Runnable task, long delayMs) {
            // Delayed tasks run on the main handler's thread and only queue work onto the
            // executor.
            MainHandler.getHandler().postDelayed(task, delayMs);
        }
    }

    @ClassMetadata({0x0, 0x1, 0x98, 0x39f})
    public static final class DelegatingFetcher implements Fetcher {
        public final MaterialFetcher loader;

        public DelegatingFetcher(MaterialFetcher loader) {
            this.loader = loader;
        }

        @Override
        public void fetch(PreloadConfig config, List<ImageCache.CacheFile> files, MaterialFetcher.Callback2 callback) {
            loader.fetch(config, files, callback);
        }
    }

    @ClassMetadata({0x0, 0x1, 0x98, 0x62d})
    public static final class DelegatingCache implements Cache {
        public final ImageCache cache;

        public DelegatingCache(ImageCache cache) {
            this.cache = cache;
        }

        @Override
        public ImageCache.PendingImage save(byte[] data, String name, String inline, long key) {
            return cache.createEntry(data, name, inline, key);
        }

        @Override
        public boolean addEntry(ImageCache.PendingImage image) {
            return cache.save(image);
        }

        @Override
        public ImageCache.CleanupResult queryBatch(long now, boolean filterByAppId) {
            return cache.evictExpired(now, filterByAppId);
        }

        @Override
        public boolean delete(String key) {
            return cache.delete(key);
        }

        @Override
        public boolean hasItems() {
            return cache.hasEntries();
        }

        @Override
        public boolean hasAllCached(Set<String> keys) {
            return cache.deleteUnlisted(keys);
        }
    }
}
