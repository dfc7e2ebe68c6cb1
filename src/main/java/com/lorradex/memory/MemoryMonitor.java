/*
 * Tracks memory around ad display requests and runs an optional periodic memory sampler. Sessions
 * are keyed by request id in an insertion-ordered map. schedulePreShow opens a session with a
 * PRE_SHOW stage, scheduleShowById adds SHOW_W1, SHOW_W2 and so on at fixed intervals, and
 * endSession leads to a DESTROY stage and an upload through EndSessionTask and FlushTask. The
 * public entry points check the config and then post the real work through MainThreadExecutor,
 * which is where the map and session fields change. startCycle and stopCycle drive the CycleTask
 * loop, and getRatio returns that loop's latest valid ratio.
 */
package com.lorradex.memory;

import android.text.TextUtils;

import com.lorradex.ad.AdEvent;
import com.lorradex.util.ConfigFlags;
import com.lorradex.util.MainThreadExecutor;
import com.lorradex.log.DebugLog;
import com.lorradex.report.ReportUploader;
import com.lorradex.perf.PerfConfig;
import com.lorradex.perf.PerfConfigHolder;
import com.lorradex.annotation.ClassMetadata;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;

@ClassMetadata(data = {0, 1, 1007, 39})
public final class MemoryMonitor {

    public static final MemoryMonitor INSTANCE = new MemoryMonitor();

    // Iteration follows insertion order, so the first entry is the oldest session, which
    // evictOverflow relies on.
    public final Map<String, Session> sessions = new LinkedHashMap<String, MemoryMonitor.Session>();
    // CycleTask creates this when it is first needed, and only the cycle loop uses it; each
    // Session has its own sampler.
    public MemorySampler sampler;
    // The current CycleSampleTask; each sample run compares itself against this field to know
    // whether it is still live.
    public Runnable cycleTask;
    // startCycle sets this before any task exists, so a second startCycle returns while the first
    // loop is still being set up.
    public volatile boolean cycleScheduled = false;

    private MemoryMonitor() { }

    public static MemoryMonitor getInstance() {
        return INSTANCE;
    }

    // True only when the feature and the cycle are both enabled and mem_cycle_observe appears in
    // either the report keys or the observe keys.
    private static boolean isEnabled(PerfConfig cfg) {
        if (cfg == null || !cfg.isEnabled()) {
            return false;
        }
        if (!cfg.isCycleEnabled()) {
            return false;
        }
        boolean cycleJava = ConfigFlags.hasFeature("mem_cycle_observe", cfg.getReportKeys());
        return cycleJava || ConfigFlags.hasFeature("mem_cycle_observe", cfg.getObserveKeys());
    }

    // Permille of Java heap used over the heap limit, 0 to 1000, taken from the latest valid cycle
    // sample; -1 means there is none.
    public volatile int cachedRatio = -1;

    public int getRatio() {
        PerfConfig cfg = PerfConfigHolder.getInstance().getConfig();
        // With the cycle off, the cached value is wiped so that turning it back on does not return
        // an old ratio before a new sample.
        if (!isEnabled(cfg)) {
            resetRatio();
            return -1;
        }
        int permille = cachedRatio;
        return permille >= 0 ? permille : -1;
    }

    private void resetRatio() {
        cachedRatio = -1;
    }

    public void schedulePreShow(final AdEvent req) {
        if (req == null || TextUtils.isEmpty(req.getId())) {
            return;
        }
        final PerfConfig cfg = PerfConfigHolder.getInstance().getConfig();
        // Only requests whose id matches the report keys get a session.
        if (!cfg.isEnabled() || !ConfigFlags.matchesKey(req.getId(), cfg.getReportKeys())) {
            return;
        }
        MainThreadExecutor.post(new Runnable() {
            @Override
            public void run() {
                PerfConfig current = PerfConfigHolder.getInstance().getConfig();
                // The config is read again because it may have changed between posting and
                // running.
                if (!current.isEnabled() ||
                        !ConfigFlags.matchesKey(req.getId(), current.getReportKeys())) {
                    return;
                }
                // Expired sessions are flushed first so they do not count toward the session limit
                // in createSession.
                evictExpired(current);
                MemoryMonitor.Session session = createSession(req, current);
                MemorySnapshot snap = session.sampler.sample(System.currentTimeMillis());
                session.events.put(snap.toStageJson("PRE_SHOW"));
            }
        });
    }

    public void scheduleShowById(final String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        PerfConfig cfg = PerfConfigHolder.getInstance().getConfig();
        if (!cfg.isEnabled()) {
            return;
        }
        MainThreadExecutor.post(new Runnable() {
            @Override
            public void run() {
                PerfConfig current = PerfConfigHolder.getInstance().getConfig();
                if (!current.isEnabled()) {
                    return;
                }
                Session session = sessions.get(requestId);
                // A missing session, an ended one, or one already sampling is skipped, so each
                // session runs one show sequence.
                if (session == null || session.ended || session.pendingShow != null) {
                    return;
                }
                scheduleShow(session, current);
            }
        });
    }

    public void endSession(String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        MainThreadExecutor.post(new EndSessionTask(this, requestId));
    }

    private void scheduleShow(final Session session, final PerfConfig cfg) {
        // The window count and interval are fixed when scheduling; later config changes only take
        // effect through the enabled check.
        final int maxWindows = cfg.getShowWindowCount();
        final int intervalMs = cfg.getShowIntervalMs();
        session.showCount = 0;
        // Samples once per interval until the configured number of windows is reached.
        session.pendingShow = new Runnable() {
            @Override
            public void run() {
                // A runnable that was cancelled or replaced, or one whose session has ended, stops
                // here without posting itself again.
                if (session.pendingShow != this || session.ended) {
                    return;
                }
                PerfConfig current = PerfConfigHolder.getInstance().getConfig();
                if (!current.isEnabled()) {
                    cancelPending(session);
                    return;
                }
                session.showCount += 1;
                MemorySnapshot snap = session.sampler.sample(System.currentTimeMillis());
                String stage = "SHOW_W" + session.showCount;
                session.events.put(snap.toStageJson(stage));
                // Example: with 3 windows and 1000 ms, stages SHOW_W1 to SHOW_W3 are recorded
                // about 1, 2 and 3 seconds after scheduling, and then the chain stops. A window
                // count of zero or less still records SHOW_W1 once.
                if (session.showCount >= maxWindows) {
                    cancelPending(session);
                    return;
                }
                if (session.pendingShow == this) {
                    MainThreadExecutor.postDelayed(this, intervalMs);
                }
            }
        };
        MainThreadExecutor.postDelayed(session.pendingShow, intervalMs);
    }

    // Removing the queued callback stops a run that has not started yet, and nulling the field
    // makes a run already under way fail its identity check.
    void cancelPending(Session session) {
        if (session.pendingShow != null) {
            MainThreadExecutor.remove(session.pendingShow);
            session.pendingShow = null;
        }
    }

    private void flushSession(Session session) {
        // Sessions with no recorded stages are not uploaded.
        if (session == null || session.events.length() == 0) {
            return;
        }
        try {
            cancelPending(session);
            MemorySnapshot ds = session.sampler.sample(System.currentTimeMillis());
            session.events.put(ds.toStageJson("DESTROY"));
            ReportUploader.uploadSession(session.request, session.events);
        } catch (Throwable t) {
            DebugLog.log("PerfMonitor_MemoryMonitor",
                    "flushOldSession err: " + t.getMessage());
        } finally {
            // The array is replaced even after a failed upload, so a second flush of the same
            // session finds it empty and sends nothing.
            session.events = new JSONArray();
        }
    }

    public void stopCycle() {
        // The flag is cleared at once so that a sample task already queued stops at its own check;
        // removing the task is posted.
        cycleScheduled = false;
        MainThreadExecutor.post(new Runnable() {
            @Override
            public void run() {
                if (cycleTask != null) {
                    MainThreadExecutor.remove(cycleTask);
                    cycleTask = null;
                }
            }
        });
    }

    public void startCycle() {
        PerfConfig cfg = PerfConfigHolder.getInstance().getConfig();
        boolean cycleJava = ConfigFlags.hasFeature("mem_cycle_observe", cfg.getReportKeys());
        boolean cycleNative = ConfigFlags.hasFeature("mem_cycle_observe", cfg.getObserveKeys());
        // The flag blocks a second start while one loop is pending or running.
        if (cycleScheduled || !ConfigFlags.shouldObserve(cfg.isCycleEnabled(), cycleJava, cycleNative)) {
            return;
        }
        cycleScheduled = true;
        MainThreadExecutor.post(new CycleTask(this));
    }

    @ClassMetadata(data = {0, 1, 1007, 33})
    public static final class Session {
        public final AdEvent request;
        public final MemorySampler sampler;
        // Stage objects in the order they were recorded; flushSession replaces this with an empty
        // array.
        public JSONArray events;
        // The queued show-window runnable, or null when none is scheduled.
        public Runnable pendingShow;
        public boolean ended;
        // Creation time, which evictExpired compares against the session TTL.
        public final long startMillis;
        public int showCount;

        public Session(AdEvent req, PerfConfig cfg) {
            this.request = req;
            this.sampler = new MemorySampler();
            this.events = new JSONArray();
            this.startMillis = System.currentTimeMillis();
        }
    }

    private Session createSession(AdEvent req, PerfConfig cfg) {
        // An earlier session under the same id is flushed and replaced, not merged with the new
        // one.
        Session existing = sessions.get(req.getId());
        if (existing != null) {
            flushSession(existing);
            sessions.remove(req.getId());
        }
        evictOverflow(cfg);
        Session session = new Session(req, cfg);
        sessions.put(req.getId(), session);
        return session;
    }

    // Flushes and drops the oldest sessions until there is room for a new one.
    private void evictOverflow(PerfConfig cfg) {
        // Example: with a limit of 5 and 5 sessions, one entry is removed and the new session
        // brings the count back to 5. A limit of zero or less empties the map, and the hasNext
        // check then ends the loop.
        int max = cfg.getMaxSessions();
        while (sessions.size() >= max) {
            Iterator<Map.Entry<String, Session>> it = sessions.entrySet().iterator();
            if (!it.hasNext()) {
                break;
            }
            Map.Entry<String, Session> entry = it.next();
    flushSession(entry.getValue());
            it.remove();
        }
    }

    private void evictExpired(PerfConfig cfg) {
        if (sessions.isEmpty()) {
            return;
        }
        long now = System.currentTimeMillis();
        long maxAgeMs = cfg.getSessionTtlMs();
        Iterator<Map.Entry<String, Session>> it = sessions.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Session> entry = it.next();
            Session session = entry.getValue();
            // Sessions exactly at the TTL are kept; with a 60000 ms TTL, a session started 60001
            // ms ago is flushed and removed.
            if (now - session.startMillis <= maxAgeMs) {
                continue;
            }
    flushSession(session);
            it.remove();
        }
    }

    void cacheRatio(MemorySnapshot snap) {
        // Invalid snapshots leave the previous ratio in place rather than resetting it.
        if (snap != null && snap.isValid()) {
            cachedRatio = snap.getRatio();
        }
    }

}
