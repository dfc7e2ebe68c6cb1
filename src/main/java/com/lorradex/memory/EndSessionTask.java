/*
 * Ends one request's session. It marks the session ended and cancels any pending show sampling. It
 * then schedules a delayed FlushTask, or, when the feature is disabled, drops the map entry at
 * once.
 */
package com.lorradex.memory;

import com.lorradex.perf.PerfConfig;
import com.lorradex.perf.PerfConfigHolder;
import com.lorradex.util.MainThreadExecutor;
import com.lorradex.annotation.ClassMetadata;

@ClassMetadata(data = {0, 1, 1007, 307})
public class EndSessionTask implements Runnable {
    public final MemoryMonitor monitor;
    public final String sessionId;

    public EndSessionTask(MemoryMonitor monitor, String sessionId) {
        this.monitor = monitor;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        PerfConfig cfg = PerfConfigHolder.getInstance().getConfig();
        MemoryMonitor.Session session = monitor.sessions.get(sessionId);
        // The ended flag turns repeated calls for the same id into no-ops.
        if (session != null && !session.ended) {
            session.ended = true;
            monitor.cancelPending(session);
            if (cfg.isEnabled()) {
                int delayMs = PerfConfigHolder.getInstance().getConfig().getFlushDelayMs();
                MainThreadExecutor.postDelayed(new FlushTask(this, session), delayMs);
            } else if (monitor.sessions.get(sessionId) == session) {
                monitor.sessions.remove(sessionId);
            }
        }
    }
}
