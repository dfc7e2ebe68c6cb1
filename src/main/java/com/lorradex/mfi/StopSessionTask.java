/*
 * Ends a jank session from the main-thread queue. It marks the session finished so later resume
 * and end calls ignore it, cancels its periodic sampling and stamps endTime. With the config
 * disabled, the session is removed at once; otherwise FinishSessionTask is posted after the larger
 * of the minimum delay and the sample window.
 */
package com.lorradex.mfi;

import com.lorradex.gm.MainThreadExecutor;
import com.lorradex.zhk.PerfConfig;
import com.lorradex.zhk.PerfConfigHolder;
import com.lorradex.zs.ClassMetadata;

@ClassMetadata(value = {0, 1, 658, 203})
public class StopSessionTask implements Runnable {
    public final String key;
    public final JankMonitor monitor;

    public StopSessionTask(JankMonitor monitor, String key) {
        this.monitor = monitor;
        this.key = key;
    }

    @Override
    public void run() {
        PerfConfig config = PerfConfigHolder.get().getConfig();
        JankMonitor.JankSession session = (JankMonitor.JankSession) JankMonitor.getSessions(this.monitor).get(this.key);
        if (session == null) {
            return;
        }
        if (session.finished) {
            return;
        }
        session.finished = true;
        JankMonitor.cancelScheduled(this.monitor, session);
        session.endTime = System.currentTimeMillis();
        if (!config.isEnabled()) {
            // Uses the same identity check as FinishSessionTask, so a newer session stored under
            // this key is left alone.
            if (JankMonitor.getSessions(this.monitor).get(this.key) == session) {
                JankMonitor.getSessions(this.monitor).remove(this.key);
                JankMonitor.stopIfIdle(this.monitor);
                return;
            }
            return;
        }
        // Example: minDelay 1000 and window 3000 give 3000, so the window after endTime has fully
        // elapsed before FinishSessionTask samples it.
        int delay = Math.max(config.getMinDelayMs(), config.getWindowMs());
        MainThreadExecutor.postDelayed(new FinishSessionTask(this, session), delay);
    }
}
