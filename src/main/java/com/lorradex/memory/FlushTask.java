/*
 * Runs after the flush delay. It appends a DESTROY snapshot to the ended session, uploads the
 * session's event list, and then drops the session's map entry.
 */
package com.lorradex.memory;

import com.lorradex.perf.PerfConfigHolder;
import com.lorradex.report.ReportUploader;
import com.lorradex.annotation.ClassMetadata;

@ClassMetadata(data = {0, 1, 1007, 1116})
public class FlushTask implements Runnable {
    public final EndSessionTask outer;
    public final MemoryMonitor.Session session;

    public FlushTask(EndSessionTask outer, MemoryMonitor.Session session) {
        this.outer = outer;
        this.session = session;
    }

    @Override
    public void run() {
        try {
            // Returning early still runs the finally block, so a disabled config throws the events
            // away without uploading them.
            if (!PerfConfigHolder.getInstance().getConfig().isEnabled()) {
                return;
            }
            // A session with no recorded stages is removed without sampling or uploading.
            if (session.events.length() != 0) {
                MemorySnapshot ds = session.sampler.sample(System.currentTimeMillis());
                session.events.put(ds.toStageJson("DESTROY"));
                ReportUploader.uploadSession(session.request, session.events);
            }
        } finally {
            // Only drop the entry if it has not been replaced by a newer session.
            if (outer.monitor.sessions.get(outer.sessionId) == session) {
                outer.monitor.sessions.remove(outer.sessionId);
            }
        }
    }
}
