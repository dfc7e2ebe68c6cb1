/*
 * Completes a stopped jank session after StopSessionTask's delay. While the config is still
 * enabled and the session holds records, it appends a final sample starting at endTime and reports
 * all records. The finally block then drops the session and lets the monitor stop its frame
 * dispatcher when idle.
 */
package com.lorradex.mfi;

import com.lorradex.zhk.PerfConfig;
import com.lorradex.zhk.PerfConfigHolder;
import com.lorradex.zs.ClassMetadata;

@ClassMetadata(value = {0, 1, 658, 875})
public class FinishSessionTask implements Runnable {
    public final StopSessionTask stopTask;
    public final JankMonitor.JankSession session;

    public FinishSessionTask(StopSessionTask stopTask, JankMonitor.JankSession session) {
        this.stopTask = stopTask;
        this.session = session;
    }

    @Override
    public void run() {
        try {
            PerfConfig finalConfig = PerfConfigHolder.get().getConfig();
            if (finalConfig.isEnabled()) {
                int endValue = session.records.length();
                // Zero records means flushOldSession has already handled this session and emptied
                // its array, so it is not reported twice.
                if (endValue != 0) {
                    JankMonitor monitor = stopTask.monitor;
                    JankMonitor.finishSession(monitor, session, finalConfig, session.endTime);
                }
            }
        } finally {
            // The session is dropped whether or not its final report could be sent.
            if (JankMonitor.getSessions(stopTask.monitor).get(stopTask.key) == session) {
                // Removes only if the map still holds this instance, because beginSession may have
                // put a new session under the same key while this task waited.
                JankMonitor.getSessions(stopTask.monitor).remove(stopTask.key);
                JankMonitor.stopIfIdle(stopTask.monitor);
            }
        }
    }
}
