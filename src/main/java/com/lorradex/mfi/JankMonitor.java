/*
 * Samples frame jank around events identified by an AdEvent id. A dispatcher feeds frame records
 * into a sampler that is queried by time range. beginSession creates a keyed session with a
 * pre-show sample, resumeSession adds one sample per window up to a configured count, and
 * endSession hands off to StopSessionTask and FinishSessionTask, which add a final sample and
 * report the JSON records. Separately, startObserving runs a periodic tick that samples frames
 * since the last tick, updates interval and may report jank. The dispatcher runs while any session
 * exists or an observe tick is scheduled. Sessions and scheduled tasks change only inside tasks
 * posted to MainThreadExecutor, and each task re-reads the config because it can change before the
 * task runs.
 */
package com.lorradex.mfi;

import android.text.TextUtils;

import com.lorradex.aaq.JankReporter;
import com.lorradex.eyw.AdEvent;
import com.lorradex.gm.ConfigFlags;
import com.lorradex.gm.MainThreadExecutor;
import com.lorradex.ofd.DebugLog;
import com.lorradex.zhk.PerfConfig;
import com.lorradex.zhk.PerfConfigHolder;
import com.lorradex.zs.ClassMetadata;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ErrorLog;

@ClassMetadata(value = {0, 1, 658, 72})
public final class JankMonitor {
    // True while the dispatcher runs. Only start and stopIfIdle change it, so repeated starts do
    // not restart the dispatcher.
    public volatile boolean started;
    // -1 means no value. Otherwise it holds the dropped-frame count of the latest observe sample
    // that found jank.
    public volatile int interval;
    public final JankDispatcher dispatcher;
    public final FrameSampler sampler;
    // Start of the next observe window. Each tick advances it to its own end, so windows never
    // overlap.
    public long lastCheckTime;
    // Keyed by event id. Insertion order lets evictOldest drop the earliest session first, and a
    // replaced id moves to the end because it is removed before being put again.
    public final Map<String, JankSession> sessions;
    // Set before the setup task is posted, so a second startObserving call before that task runs
    // posts nothing.
    public volatile boolean observing;
    // The current observe tick. A tick that finds a different value here, or null, returns without
    // sampling or rescheduling.
    public Runnable scheduledTask;

    public static final JankMonitor INSTANCE = new JankMonitor();

    public static JankMonitor getInstance() {
        return INSTANCE;
    }

    @ClassMetadata(value = {0, 1, 658, 167})
    public static final class JankSession {
        public final AdEvent request;
        public final long createdTime;
        public long startTime;
        public long endTime;
        public long lastSampleTime;
        public int loops;
        public boolean jankDetected;
        public boolean armed;
        public boolean finished;
        public int maxShows;
        public int droppedFrames;
        public int frameTotal;
        public Runnable pendingTask;
        public JSONArray records;

        public JankSession(AdEvent request, PerfConfig config) {
            this.request = request;
            this.records = new JSONArray();
            // createdTime drives age-based eviction in evictExpired and is never reset.
            this.createdTime = System.currentTimeMillis();
        }
    }

    private JankMonitor() {
        this.sessions = new LinkedHashMap<String, JankSession>();
        this.sampler = new FrameSampler();
        this.interval = -1;
        // Every frame the dispatcher delivers is stored in the sampler, which the sampling methods
        // later query by time range.
        this.dispatcher = new JankDispatcher(new JankDispatcher.Listener() {
            @Override
            public void onFrame(FrameRecord frame) {
                JankMonitor.getSampler(JankMonitor.this).addFrame(frame);
            }
        });
    }

    // Needs a non-null config that is enabled and monitoring, with the observe flag set in either
    // flag set.
    private static boolean isObservable(PerfConfig config) {
        return config != null
            && config.isEnabled()
            && config.isMonitoring()
            && (ConfigFlags.isFlagEnabled("jank_cycle_observe", config.getFlagSetA())
                || ConfigFlags.isFlagEnabled("jank_cycle_observe", config.getFlagSetB()));
    }

    // When observation is not allowed, the stored value is reset, so later calls return -1 until a
    // jank-positive tick sets it again. A stored 12 comes back as 12.
    public int getInterval() {
        PerfConfig config = PerfConfigHolder.get().getConfig();
        if (!JankMonitor.isObservable(config)) {
            resetInterval();
            return -1;
        }
        int result = this.interval;
        return result < 0 ? -1 : result;
    }

    public void startObserving() {
        PerfConfig config = PerfConfigHolder.get().getConfig();
        boolean flagA = ConfigFlags.isFlagEnabled("jank_cycle_observe", config.getFlagSetA());
        boolean flagB = ConfigFlags.isFlagEnabled("jank_cycle_observe", config.getFlagSetB());
        // If the inner check in the posted task fails, observing is cleared so a later call can
        // try again.
        if (!this.observing && ConfigFlags.shouldObserve(config.isMonitoring(), flagA, flagB)) {
            this.observing = true;
            MainThreadExecutor.post(new Runnable() {
                @Override
                public void run() {
                    PerfConfig inner = PerfConfigHolder.get().getConfig();
                    boolean fA = ConfigFlags.isFlagEnabled("jank_cycle_observe", inner.getFlagSetA());
                    boolean fB = ConfigFlags.isFlagEnabled("jank_cycle_observe", inner.getFlagSetB());
                    if (!ConfigFlags.shouldObserve(inner.isMonitoring(), fA, fB)) {
                        JankMonitor.this.observing = false;
                    } else {
                        // A loop is already scheduled, so it is kept rather than starting a second
                        // one.
                        if (scheduledTask != null) {
                            return;
                        }
                        JankMonitor.this.start();
                        // The first tick is posted right away and samples from this moment.
                        lastCheckTime = System.currentTimeMillis();
                        scheduledTask = new Runnable() {
                            @Override
                            public void run() {
                                if (scheduledTask != this || !observing) {
                                    return;
                                }
                                PerfConfig innerConfig = PerfConfigHolder.get().getConfig();
                                boolean flagA = ConfigFlags.isFlagEnabled("jank_cycle_observe", innerConfig.getFlagSetA());
                                boolean flagB = ConfigFlags.isFlagEnabled("jank_cycle_observe", innerConfig.getFlagSetB());
                                // With the flags turned off, the loop ends itself and the
                                // dispatcher stops if no sessions remain.
                                if (!ConfigFlags.shouldObserve(innerConfig.isMonitoring(), flagA, flagB)) {
                                    scheduledTask = null;
                                    observing = false;
                                    JankMonitor.this.stopIfIdle();
                                    return;
                                }
                                try {
                                    long endMs = System.currentTimeMillis();
                                    // Example: with lastCheckTime 1000 and now 6000, the tick
                                    // samples 1000 to 6000 and the next one starts at 6000.
                                    List<FrameRecord> frames = getSampler(JankMonitor.this).collectFrames(lastCheckTime, endMs);
                                    lastCheckTime = endMs;
                                    SampleResult result = FrameSampling.sample(frames, innerConfig.getJankThresholdMs(), 0, false, endMs);
                                    updateInterval(result);
                                    // Only the flag in set A leads to a report. With only set B's
                                    // flag, the loop still samples and updates interval but sends
                                    // nothing.
                                    if (flagA && result.getJankCount() > 0) {
                                        JankReporter.report(result.getReport());
                                        frames.size();
                                    } else {
                                        frames.size();
                                    }
                                } catch (Throwable err) {
                                    // A failing tick is logged and the loop still reschedules.
                                    ErrorLog.error(err, new StringBuilder("jank_cycle_observe err: "), "PerfMonitor_JankMonitor");
                                }
                                if (scheduledTask == this) {
                                    // The delay is read from the config on every tick.
                                    MainThreadExecutor.postDelayed(this, innerConfig.getCheckIntervalMs());
                                }
                            }
                        };
                        MainThreadExecutor.post(scheduledTask);
                    }
                }
            });
        }
    }

    public void stopObserving() {
        // Cleared at once, so a tick that runs before the posted cleanup returns early.
        this.observing = false;
        MainThreadExecutor.post(new Runnable() {
            @Override
            public void run() {
                if (scheduledTask != null) {
                    MainThreadExecutor.cancel(scheduledTask);
                    scheduledTask = null;
                }
                JankMonitor.this.stopIfIdle();
            }
        });
    }

    // Ignores null events, empty ids, a disabled config and ids that flag set A does not allow,
    // then repeats the config checks inside the posted task.
    public void beginSession(final AdEvent request) {
        if (request == null || TextUtils.isEmpty(request.getId())) {
            return;
        }
        PerfConfig config = PerfConfigHolder.get().getConfig();
        if (!config.isEnabled() || !ConfigFlags.isEventAllowed(request.getId(), config.getFlagSetA())) {
            return;
        }
        MainThreadExecutor.post(new Runnable() {
            @Override
            public void run() {
                PerfConfig inner = PerfConfigHolder.get().getConfig();
                if (!inner.isEnabled()) {
                    return;
                }
                if (!ConfigFlags.isEventAllowed(request.getId(), inner.getFlagSetA())) {
                    return;
                }
                // Expired sessions are removed first, so they do not count toward the session
                // limit.
                JankMonitor.this.evictExpired(inner);
                JankSession session = JankMonitor.this.getOrCreateSession(request, inner);
                JankMonitor.this.start();
                long endMs = System.currentTimeMillis();
                // The pre-show sample covers the window that just ended. With a 3000 ms window at
                // time 50000, it samples 47000 to 50000.
                long startMs = endMs - inner.getWindowMs();
                SampleResult preShow = sampleFrames(startMs, endMs, inner, 0, false);
                session.jankDetected = preShow.getJankCount() > 0;
                // A session with pre-show jank is not armed. One without jank stays armed, so the
                // first show window with jank can store its counts.
                session.armed = !session.jankDetected;
                session.maxShows = preShow.getMaxShows();
                session.droppedFrames = preShow.getDroppedFrames();
                session.frameTotal = preShow.getFrameTotal();
                session.lastSampleTime = endMs;
                session.records.put(preShow.toJson("PRE_SHOW", session.jankDetected));
                session.records.length();
            }
        });
    }

    // Only a known, unfinished session is resumed. Sampling restarts only when no tick is pending,
    // and a restart resets the window count to zero.
    public void resumeSession(final String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        PerfConfig config = PerfConfigHolder.get().getConfig();
        if (!config.isEnabled()) {
            return;
        }
        MainThreadExecutor.post(new Runnable() {
            @Override
            public void run() {
                PerfConfig inner = PerfConfigHolder.get().getConfig();
                if (!inner.isEnabled()) {
                    return;
                }
                JankSession session = sessions.get(id);
                if (session == null) {
                    return;
                }
                if (session.finished) {
                    return;
                }
                JankMonitor.this.start();
                if (session.pendingTask == null) {
                    JankMonitor.this.scheduleSampling(session, inner);
                }
            }
        });
    }

    public void endSession(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // The stop work runs later in the posted StopSessionTask rather than inside this call.
        MainThreadExecutor.post(new StopSessionTask(this, id));
    }

    // Always returns a new session. An old one under the same id is flushed and removed, then the
    // oldest entries are evicted to make room.
    private JankSession getOrCreateSession(AdEvent request, PerfConfig config) {
        JankSession old = this.sessions.get(request.getId());
        if (old != null) {
            flushOldSession(old, config);
            this.sessions.remove(request.getId());
        }
        evictOldest(config);
        JankSession session = new JankSession(request, config);
        this.sessions.put(request.getId(), session);
        return session;
    }

    private void evictExpired(PerfConfig config) {
        if (this.sessions.isEmpty()) {
            return;
        }
        long now = System.currentTimeMillis();
        long ttl = config.getSessionMaxAgeMs();
        Iterator<Map.Entry<String, JankSession>> it = this.sessions.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, JankSession> entry = it.next();
            JankSession session = entry.getValue();
            // Example: with ttl 60000, a session created 70000 ms ago is flushed and removed.
            if (now - session.createdTime > ttl) {
                flushOldSession(session, config);
                it.remove();
                entry.getKey();
            }
        }
        stopIfIdle();
    }

    private void evictOldest(PerfConfig config) {
        int limit = config.getMaxSessions();
        // Leaves room for the new session: with limit 3 and three entries, the oldest is dropped.
        // A limit of 0 empties the map and exits once no entry remains.
        while (this.sessions.size() >= limit) {
            Iterator<Map.Entry<String, JankSession>> it = this.sessions.entrySet().iterator();
            if (!it.hasNext()) {
                break;
            }
            Map.Entry<String, JankSession> entry = it.next();
            flushOldSession(entry.getValue(), config);
            it.remove();
            entry.getKey();
        }
        stopIfIdle();
    }

    private void resetInterval() {
        this.interval = -1;
    }

    private void start() {
        if (this.started) {
            return;
        }
        this.started = true;
        this.dispatcher.start();
    }

    // The dispatcher stops only when it is running, no observe tick is scheduled and no session
    // exists.
    private void stopIfIdle() {
        if (!this.started) {
            return;
        }
        if (this.scheduledTask != null) {
            return;
        }
        if (!this.sessions.isEmpty()) {
            return;
        }
        this.started = false;
        this.dispatcher.stop();
    }

    private void flushOldSession(JankSession session, PerfConfig config) {
        if (session == null) {
            return;
        }
        // A session with no records is neither sampled nor reported.
        if (session.records.length() == 0) {
            return;
        }
        try {
            cancelScheduled(session);
            finishSession(session, config, session.lastSampleTime);
        } catch (Throwable err) {
            DebugLog.log("PerfMonitor_JankMonitor", "flushOldJankSession err: " + err.getMessage());
        } finally {
            // Records are reset after every flush, even one that failed. A pending
            // FinishSessionTask then sees an empty array and does not report them again.
            session.records = new JSONArray();
        }
    }

    // Samples one window per tick until the configured number of windows has been recorded.
    private void scheduleSampling(final JankSession session, final PerfConfig config) {
        int loopMax = config.getMaxShows();
        int windowMs = config.getWindowMs();
        session.loops = 0;
        session.startTime = System.currentTimeMillis();
        session.lastSampleTime = session.startTime;
        session.pendingTask = new Runnable() {
            @Override
            public void run() {
                if (session.pendingTask != this) {
                    return;
                }
                if (session.finished) {
                    return;
                }
                PerfConfig inner = PerfConfigHolder.get().getConfig();
                if (!inner.isEnabled()) {
                    cancelScheduled(session);
                    return;
                }
                session.loops++;
                // Window ends come from startTime rather than the clock, so late ticks still
                // sample back-to-back windows. With start 10000, window 500 and loop 3, the tick
                // samples from the previous end to 11500.
                long endMs = session.startTime + (long) session.loops * windowMs;
                SampleResult result = JankMonitor.this.sampleFrames(session.lastSampleTime, endMs, inner, session, true);
                session.lastSampleTime = endMs;
                // A record's jank flag reflects only jank known before this window. The window
                // that first finds jank is written with false, while the session keeps that
                // window's counts and is no longer armed.
                boolean emitJank = session.jankDetected;
                if (session.armed && result.getJankCount() > 0) {
                    session.jankDetected = true;
                    session.armed = false;
                    emitJank = false;
                    session.maxShows = result.getMaxShows();
                    session.droppedFrames = result.getDroppedFrames();
                    session.frameTotal = result.getFrameTotal();
                }
                JSONObject item = result.toJson("SHOW_W" + session.loops, emitJank);
                session.records.put(item);
                // After loopMax windows, the tick clears pendingTask and stops, so a later
                // resumeSession can start a fresh run.
                if (session.loops >= loopMax) {
                    cancelScheduled(session);
                    return;
                }
                if (session.pendingTask == this) {
                    MainThreadExecutor.postDelayed(this, windowMs);
                }
            }
        };
        // The first tick fires one window after startTime, which matches its endMs of startTime
        // plus one window.
        MainThreadExecutor.postDelayed(session.pendingTask, windowMs);
    }

    // Samples the window that starts at windowEnd, appends it as DESTROY, then reports the event
    // with every record gathered so far.
    private void finishSession(JankSession session, PerfConfig config, long windowEnd) {
        long windowStart = windowEnd;
        long windowFinish = windowStart + config.getWindowMs();
        SampleResult result = sampleFrames(windowStart, windowFinish, config, session, true);
        session.records.put(result.toJson("DESTROY", session.jankDetected));
        JankReporter.report(session.request, session.records);
    }

    private void cancelScheduled(JankSession session) {
        if (session.pendingTask != null) {
            MainThreadExecutor.cancel(session.pendingTask);
            session.pendingTask = null;
        }
    }

    // Used for the pre-show sample, before the session has any counts of its own.
    private SampleResult sampleFrames(long startMs, long endMs, PerfConfig config, int maxShows, boolean allowRendered) {
        List<FrameRecord> frames = this.sampler.collectFrames(startMs, endMs);
        return FrameSampling.sample(frames, config.getJankThresholdMs(), maxShows, allowRendered, endMs);
    }

    // Passes the session's stored counts and jank state into the sample.
    private SampleResult sampleFrames(long startMs, long endMs, PerfConfig config, JankSession session, boolean allowRendered) {
        List<FrameRecord> frames = this.sampler.collectFrames(startMs, endMs);
        return FrameSampling.sample(frames, config.getJankThresholdMs(), session.maxShows, session.droppedFrames, session.frameTotal, allowRendered, session.jankDetected, endMs);
    }

    private void updateInterval(SampleResult result) {
        if (result == null) {
            return;
        }
        // Ticks without jank leave the previous value in place.
        if (result.getJankCount() <= 0) {
            return;
        }
        this.interval = result.getDroppedFrames();
    }

    // These static accessors let StopSessionTask, FinishSessionTask and the dispatcher listener
    // reach the monitor's state and its private methods.
    public static FrameSampler getSampler(JankMonitor monitor) {
        return monitor.sampler;
    }

    public static Map getSessions(JankMonitor monitor) {
        return monitor.sessions;
    }

    public static void stopIfIdle(JankMonitor monitor) {
        monitor.stopIfIdle();
    }

    public static void cancelScheduled(JankMonitor monitor, JankSession session) {
        monitor.cancelScheduled(session);
    }

    public static void finishSession(JankMonitor monitor, JankSession session, PerfConfig config, long windowEnd) {
        monitor.finishSession(session, config, windowEnd);
    }
}
