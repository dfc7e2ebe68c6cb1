/*
 * Tracks process CPU usage in two independent ways, with all map and session changes made inside
 * runnables posted through MainThreadExecutor. A repeating cycle loop started by startSampling and
 * stopped by stopSampling keeps currentRate up to date for getCurrentRate, and reports each valid
 * sample when the primary flag set carries cpu_cycle_observe. Per-ad sessions go through
 * beginSession, endSession and stopSession in that order: beginSession primes a fresh CpuMonitor,
 * endSession records PRE_SHOW and schedules the SHOW_W samples, and stopSession later appends
 * DESTROY and reports the list. Sessions that are replaced, evicted or expired are reported the
 * same way through flushOldSession.
 */
package com.lorradex.perfmon;

import android.text.TextUtils;

import com.lorradex.ad.AdEvent;
import com.lorradex.common.ConfigFlags;
import com.lorradex.common.MainThreadExecutor;
import com.lorradex.config.PerfConfig;
import com.lorradex.config.PerfConfigHolder;
import com.lorradex.log.DebugLog;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.report.PerfReporter;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;

import unnamed.ErrorLog;

/**
 * CPU 应用性能数据的循环采集器。
 */
@ClassMetadata(data = {0, 1, 525, 39})
public final class CpuCycleTracker {
    // Single shared instance; the constructor is private, so INSTANCE and getInstance always give
    // the same object.
    public static final CpuCycleTracker INSTANCE = new CpuCycleTracker();

    // Live sessions keyed by ad ID. Insertion order lets evictOverflow drop the oldest first, and
    // openSession removes an existing key before putting it back, so a replaced session moves to
    // the end.
    public final Map<String, Session> sessions = new LinkedHashMap<String, Session>();

    // Cycle-loop sampler, created when the loop starts and nulled when it stops or is disabled; a
    // running loop recreates it if it finds it null.
    public CpuMonitor sampler;
    // The one live cycle runnable. Each run compares itself against this field, so clearing or
    // replacing it stops older runnables from rescheduling.
    public Runnable pendingRunnable;

    // Set true before the loop is posted, so repeated startSampling calls do not queue a second
    // loop; cleared by stopSampling or when the flag turns off.
    public volatile boolean observing;

    // 最近一次周期采样得到的CPU使用率（千分比），-1 表示无效
    public volatile int currentRate = -1;

    // 单轮 节目展示 的数据结构
    @ClassMetadata(data = {0, 1, 525, 33})
    public static final class Session {
        // 事件已结束
        public boolean ended;
        // 已保存至上传列表
        public boolean flushed;
        // 预曝光标志
        public boolean preShowRecorded;
        // 事件的有效性标签
        public boolean valid;
        public final AdEvent info;
        // Each session has its own monitor, so its saved baseline is separate from the cycle
        // sampler and from other sessions.
        public final CpuMonitor sampler;
        // Usage rate from the PRE_SHOW sample; later SHOW_W and DESTROY samples report deltaCpu
        // against it when valid is set. Example: a baseline of 200 and a reading of 350 give a
        // delta of 150.
        public int baselineRate;
        // 当前切片已成功轮询的次数（0 ~ 配置的最大次数）
        public int showCount;
        // Wall-clock creation time; expireSessions compares it with currentTimeMillis against the
        // configured maximum age.
        public final long startTime;
        // 循环采样任务
        public Runnable pendingTask;
        // Set by beginSession after priming the sampler. recordPreShow does nothing until it is
        // true, and a session that was never started and has no samples is skipped when flushing.
        public boolean started;
        // 采样数据列表
        public JSONArray samples;

        // Samples start empty and startTime is taken now, so the session's age counts from
        // creation, just before beginSession primes the sampler.
        public Session(AdEvent info, PerfConfig config) {
            this.info = info;
            this.sampler = new CpuMonitor();
            this.samples = new JSONArray();
            this.startTime = System.currentTimeMillis();
        }
    }

    private CpuCycleTracker() {
    }

    public static CpuCycleTracker getInstance() {
        return INSTANCE;
    }

    // Records the PRE_SHOW sample at most once per started session. Because beginSession primed
    // the sampler, this reading covers CPU use since the session began; its validity and rate
    // become the session's valid flag and baselineRate for later deltas. It is taken without a
    // delta, so its own deltaCpu is 0.
    private void recordPreShow(Session session) {
        if (session == null || !session.started || session.preShowRecorded) {
            return;
        }
        CpuSample sample = session.sampler.sample(System.currentTimeMillis(), 0, false, false);
        session.valid = sample.isValid();
        session.baselineRate = sample.getCpuAppUsageRate();
        session.samples.put(sample.toJsonWithStage("PRE_SHOW", session.valid));
        session.preShowRecorded = true;
        session.samples.length();
    }

    private void resetRate() {
        this.currentRate = -1;
    }

    /*
     * 将旧的切片对象写入 DESTROY 采样并上传，然后释放其采样列表
     * 已上传或没有任何数据的切片直接忽略
     */
    private void flushOldSession(Session session, PerfConfig config) {
        // Skips sessions already reported, and sessions never started with nothing recorded, so no
        // session is reported twice.
        if (session == null || session.flushed || (session.samples.length() == 0 && !session.started)) {
            return;
        }
        try {
            // The SHOW_W task is cancelled first so it cannot append a sample after DESTROY.
            cancelTask(session);
            destroySession(session);
            session.flushed = true;
        } catch (Throwable th) {
            DebugLog.warn("PerfMonitor_CpuMonitor", "flushOldCpuSession err: " + th.getMessage());
        } finally {
            // Runs even when destroying fails, so the list is dropped either way; on failure
            // flushed stays false.
            session.samples = new JSONArray();
        }
    }

    /**
     * 停止采样
     */
    public void stopSampling() {
        // Cleared at once, so a cycle run that is already queued returns at its observing check
        // before the posted cancel executes.
        this.observing = false;
        MainThreadExecutor.post(new Runnable() {
            @Override
            public void run() {
                // Cancelling and clearing together also makes any run that still fires fail its
                // identity check.
                if (pendingRunnable != null) {
                    MainThreadExecutor.cancel(pendingRunnable);
                    pendingRunnable = null;
                }
                sampler = null;
            }
        });
    }

    /**
     * 开启采样
     */
    public void startSampling() {
        // The enable check is repeated here, again when the posted setup runs, and on every cycle,
        // so a config change takes effect at the next step.
        PerfConfig config = PerfConfigHolder.getInstance().getConfig();
        boolean observe1 = ConfigFlags.hasFlag("cpu_cycle_observe", config.getPrimaryFlags());
        boolean observe2 = ConfigFlags.hasFlag("cpu_cycle_observe", config.getSecondaryFlags());
        // observing acts as a guard: only a call made while not observing posts the setup.
        if (!observing && ConfigFlags.isCycleObserveOn(config.isCycleObserveEnabled(), observe1, observe2)) {
            observing = true;
            MainThreadExecutor.post(new Runnable() {
                @Override
                public void run() {
                    PerfConfig config = PerfConfigHolder.getInstance().getConfig();
                    boolean observe1 = ConfigFlags.hasFlag("cpu_cycle_observe", config.getPrimaryFlags());
                    boolean observe2 = ConfigFlags.hasFlag("cpu_cycle_observe", config.getSecondaryFlags());
                    boolean enabled = ConfigFlags.isCycleObserveOn(config.isCycleObserveEnabled(), observe1, observe2);
                    if (!enabled) {
                        observing = false;
                        return;
                    }
                    // A loop already exists, so this setup does not start a second one.
                    if (pendingRunnable != null) {
                        return;
                    }
                    // The first sample only stores the baseline and returns an invalid result, so
                    // the first cycle run measures the interval starting now.
                    sampler = new CpuMonitor();
                    sampler.sample(System.currentTimeMillis(), 0, false, false);
                    pendingRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // Stale runnables exit here: after stopSampling or a restart, this
                            // instance is no longer pendingRunnable.
                            if (pendingRunnable != this || !observing) {
                                return;
                            }
                            PerfConfig config = PerfConfigHolder.getInstance().getConfig();
                            boolean observe1 = ConfigFlags.hasFlag("cpu_cycle_observe", config.getPrimaryFlags());
                            boolean observe2 = ConfigFlags.hasFlag("cpu_cycle_observe", config.getSecondaryFlags());
                            boolean enabled = ConfigFlags.isCycleObserveOn(config.isCycleObserveEnabled(), observe1, observe2);
                            // Flag turned off: the loop is torn down and observing is cleared, so
                            // a later startSampling can start again.
                            if (!enabled) {
                                pendingRunnable = null;
                                sampler = null;
                                observing = false;
                                return;
                            }
                            try {
                                if (sampler == null) {
                                    sampler = new CpuMonitor();
                                    sampler.sample(System.currentTimeMillis(), 0, false, false);
                                }
                                // Measures usage over the interval since the previous sample,
                                // normally one cycle interval.
                                CpuSample sample = sampler.sample(System.currentTimeMillis(), 0, false, false);
                                updateRate(sample);
                                // Only the primary flag set triggers reporting; when only the
                                // secondary set has the flag, the loop still updates currentRate
                                // without reporting.
                                if (observe1 && sample.isValid()) {
                                    PerfReporter.reportCycleSample(sample.toJson());
                                }
                            } catch (Throwable th) {
                                ErrorLog.logError(th, new StringBuilder("cpu_cycle_observe err: "), "PerfMonitor_CpuMonitor");
                            }
                            // Reschedules only if the loop was not stopped during this run; errors
                            // above are logged and the loop keeps going.
                            if (pendingRunnable == this) {
                                MainThreadExecutor.postDelayed(this, config.getCycleInterval());
                            }
                        }
                    };
                    MainThreadExecutor.post(pendingRunnable);
                }
            });
        }
    }

    // Stricter than the check used by the loop: it also requires a non-null config that is
    // globally enabled.
    private static boolean shouldObserve(PerfConfig config) {
        return config != null
                && config.isEnabled()
                && config.isCycleObserveEnabled()
                && (ConfigFlags.hasFlag("cpu_cycle_observe", config.getPrimaryFlags())
                || ConfigFlags.hasFlag("cpu_cycle_observe", config.getSecondaryFlags()));
    }

    // Returns the last valid cycle rate in permille (0 to 1000), or -1 when observation is off or
    // no valid sample exists yet. When observation is off the stored rate is also reset, so a
    // stale value is not returned after it is turned back on.
    public int getCurrentRate() {
        PerfConfig config = PerfConfigHolder.getInstance().getConfig();
        if (!shouldObserve(config)) {
            resetRate();
            return -1;
        }
        int rate = currentRate;
        return rate < 0 ? -1 : rate;
    }

    /**
     * 停止节目的切片。<br/>
     * 切片所有的的采样数据都写入自身对象
     */
    public void stopSession(final String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        MainThreadExecutor.post(new Runnable() {
            @Override
            public void run() {
                PerfConfig config = PerfConfigHolder.getInstance().getConfig();
                Session session = sessions.get(key);
                // 若切片对象为空或该切片已停止则忽略
                if (session == null || session.ended) {
                    return;
                }
                // Marking the session ended first makes a later endSession, or a SHOW_W run that
                // is still queued, skip this session.
                session.ended = true;
                cancelTask(session);
                // When disabled, the session is removed without reporting.
                if (config.isEnabled()) {
                    // 延迟配置的时长后写入 DESTROY 采样并上传，最后移除切片
                    MainThreadExecutor.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (!PerfConfigHolder.getInstance().getConfig().isEnabled()) {
                                    return;
                                }
                                // Skips the report if evictOverflow, expireSessions or openSession
                                // already flushed the session during the delay, or if it never
                                // started and has no samples.
                                if (session.flushed || (session.samples.length() == 0 && !session.started)) {
                                    return;
                                }
                                destroySession(session);
                                session.flushed = true;
                            } finally {
                                // Removal checks identity, so a newer session opened under the
                                // same key during the delay stays in the map.
                                if (sessions.get(key) == session) {
                                    sessions.remove(key);
                                }
                            }
                        }
                    }, config.getDestroyDelay());
                } else {
                    if (sessions.get(key) == session) {
                        sessions.remove(key);
                    }
                }
            }
        });
    }

    // Drops the oldest-inserted sessions, flushing each, until there is room for one more.
    // Example: a max of 3 with 3 entries removes one, leaving 2. If max is 0 or less the map
    // empties, and the hasNext check ends the loop.
    private void evictOverflow(PerfConfig config) {
        int max = config.getMaxSessionCount();
        while (sessions.size() >= max) {
            Iterator<Map.Entry<String, Session>> iterator = sessions.entrySet().iterator();
            if (!iterator.hasNext()) {
                break;
            }
            Map.Entry<String, Session> next = iterator.next();
            flushOldSession(next.getValue(), config);
            iterator.remove();
            next.getKey();
        }
    }

    /*
     * 上传并清理超过配置时长的切片对象
     */
    private void expireSessions(PerfConfig config) {
        if (sessions.isEmpty()) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long maxAgeMs = config.getSessionMaxAge();
        Iterator<Map.Entry<String, Session>> it = sessions.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Session> entry = it.next();
            Session session = entry.getValue();
            // Example: with a max age of 60000, a session created at 1000 and a current time of
            // 61000 has age 60000, which is not greater, so it is kept until a later call.
            if (currentTimeMillis - session.startTime > maxAgeMs) {
                flushOldSession(session, config);
                // Removing through the iterator lets entries be dropped while iterating without a
                // ConcurrentModificationException.
                it.remove();
                entry.getKey();
            }
        }
    }

    /*
     * 写入 DESTROY 采样并上传切片数据
     */
    private void destroySession(Session session) {
        // Makes sure a started session that was never shown still gets its PRE_SHOW baseline
        // before DESTROY.
        recordPreShow(session);
        // DESTROY reports deltaCpu against the baseline when the session's valid flag is set.
        CpuSample sample = takeSample(session, true);
        session.samples.put(sample.toJsonWithStage("DESTROY", session.valid));
        PerfReporter.reportSession(session.info, session.samples);
    }

    /**
     * 在切片后进行采集动作。<br/>
     * 启动定时器，定时器触发后在切片对象中写入 SHOW_W 的节目展示采样数据<br/>
     * 若当前节目的定时器触发次数达到配置值则停止定时器
     */
    private void scheduleSampling(Session session, PerfConfig config) {
        // Example with a count of 3 and an interval of 1000: SHOW_W1 at about 1 s, SHOW_W2 at 2 s
        // and SHOW_W3 at 3 s, then the task cancels itself. A count of 0 or less still records
        // SHOW_W1 before stopping.
        int maxShows = config.getShowSampleCount();
        int delay = config.getShowSampleInterval();
        // Reset so stage names start again at SHOW_W1.
        session.showCount = 0;
        session.pendingTask = new Runnable() {
            @Override
            public void run() {
                // Ends replaced or cancelled tasks, and any run that fires after stopSession.
                if (session.pendingTask != this || session.ended) {
                    return;
                }
                // A disabled config stops sampling but keeps the samples collected so far.
                if (!PerfConfigHolder.getInstance().getConfig().isEnabled()) {
                    cancelTask(session);
                    return;
                }
                session.showCount += 1;
                CpuSample sample = takeSample(session, true);
                session.samples.put(sample.toJsonWithStage("SHOW_W" + session.showCount, session.valid));
                // cancelTask nulls pendingTask while showCount stays above 0, which stops
                // endSession from scheduling again.
                if (session.showCount >= maxShows) {
                    cancelTask(session);
                    return;
                }
                if (session.pendingTask == this) {
                    MainThreadExecutor.postDelayed(this, delay);
                }
            }
        };
        MainThreadExecutor.postDelayed(session.pendingTask, delay);
    }

    /**
     * 节目切片。<br/>
     * 清理过期的切片对象，并根据广告ID新建切片对象（同ID的旧切片会先上传），随后记录采样基线
     */
    public void beginSession(final AdEvent info) {
        // Checks run on the caller's thread and again inside the posted runnable, since the config
        // may change before it runs. Only ad IDs that match the primary flags are tracked.
        if (info == null) {
            return;
        }
        String adId = info.getAdId();
        if (TextUtils.isEmpty(adId)) {
            return;
        }
        PerfConfig config = PerfConfigHolder.getInstance().getConfig();
        if (!config.isEnabled() || !ConfigFlags.matchesAny(info.getAdId(), config.getPrimaryFlags())) {
            return;
        }
        MainThreadExecutor.post(new Runnable() {
            @Override
            public void run() {
                PerfConfig config = PerfConfigHolder.getInstance().getConfig();
                if (!config.isEnabled() || !ConfigFlags.matchesAny(info.getAdId(), config.getPrimaryFlags())) {
                    return;
                }
                // 清理超过配置时长的切片对象
                expireSessions(config);
                // openSession flushes any session with the same ID and evicts overflow before
                // adding the new one.
                Session session = openSession(info, config);
                // Primes the session sampler and discards the result, because the first sample
                // only stores the baseline.
                session.sampler.sample(System.currentTimeMillis(), 0, false, false);
                session.started = true;
                // These match a new session's defaults; recordPreShow fills them in once the ad is
                // shown.
                session.preShowRecorded = false;
                session.valid = false;
                session.baselineRate = 0;
            }
        });
    }

    /**
     * 节目展示时记录 PRE_SHOW 采样，并开始周期采集。
     */
    public void endSession(final String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        PerfConfig config = PerfConfigHolder.getInstance().getConfig();
        if (!config.isEnabled()) {
            return;
        }
        MainThreadExecutor.post(new Runnable() {
            @Override
            public void run() {
                PerfConfig config = PerfConfigHolder.getInstance().getConfig();
                if (!config.isEnabled()) {
                    return;
                }
                Session session = sessions.get(key);
                if (session == null || session.ended) {
                    return;
                }
                // Does nothing after the first call, or when beginSession has not yet started the
                // session.
                recordPreShow(session);
                // Schedules only once: a running task, or a finished one with showCount above 0,
                // blocks rescheduling.
                if (session.pendingTask == null && session.showCount == 0) {
                    scheduleSampling(session, config);
                }
            }
        });
    }

    // 若存在旧任务则先冲洗旧任务，最后再新建一个新的切片对象进行记录
    private Session openSession(AdEvent info, PerfConfig config) {
        Session session = sessions.get(info.getAdId());
        if (session != null) {
            flushOldSession(session, config);
            sessions.remove(info.getAdId());
        }
        // Eviction runs after the same-ID session is removed, so that entry is not counted twice.
        evictOverflow(config);
        session = new Session(info, config);
        sessions.put(info.getAdId(), session);
        return session;
    }

    // deltaCpu is computed only when the caller asks for it and the session's baseline is valid.
    private CpuSample takeSample(Session session, boolean caculated) {
        return session.sampler.sample(System.currentTimeMillis(), session.baselineRate, caculated, session.valid);
    }

    // Invalid samples leave the last valid rate in place.
    private void updateRate(CpuSample sample) {
        if (sample == null || !sample.isValid()) {
            return;
        }
        currentRate = sample.getCpuAppUsageRate();
    }

    // Cancels the queued task and nulls the field, so a run already in progress fails its identity
    // check and does not reschedule.
    private void cancelTask(Session session) {
        Runnable pendingTask = session.pendingTask;
        if (pendingTask != null) {
            MainThreadExecutor.cancel(pendingTask);
            session.pendingTask = null;
        }
    }
}
