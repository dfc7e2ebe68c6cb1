/*
 * On each timer tick, scans the shared task queue and runs each due task while holding that task's
 * lock. Kind 0 tasks run at most once and are then removed from the queue. Kind 1 tasks rerun
 * whenever due, and each run pushes dueTime forward by adding group to the current time.
 */
package unnamed;

import java.util.Iterator;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ScheduledTaskRunner extends TimerTask {
    public final TaskQueue taskQueue;

    public ScheduledTaskRunner(TaskQueue taskQueue) {
        this.taskQueue = taskQueue;
    }

    @Override
    public final void run() {
        TaskQueue taskQueue2 = this.taskQueue;
        Iterator<DelayedTask> it = ((ConcurrentLinkedQueue<DelayedTask>) taskQueue2.tasks).iterator();
        while (it.hasNext()) {
            DelayedTask task = it.next();
            synchronized (task) {
                long now = AppDebugState.currentTime();
                // Kind 0 is due only if it has never run and now has reached dueTime. Kind 1 is
                // due whenever now has reached dueTime. Any other kind never runs.
                if (task.kind == 0 ? task.lastRunTime < 1 && now >= task.dueTime : !(task.kind != 1 || now < task.dueTime)) {
                    Runnable runnable = task.action;
                    task.done = true;
                    task.lastRunTime++;
                    try {
                        // Exceptions from the action are swallowed, so a failing task still gets
                        // rescheduled and the scan goes on to the remaining tasks.
                        runnable.run();
                    } catch (Exception unused) {
                    }
                    task.dueTime = AppDebugState.currentTime() + task.group;
                    task.done = false;
                }
            }
            // Removal happens after the task lock is released, and it relies on the concurrent
            // queue's iterator tolerating removal during the scan.
            if (task.kind == 0 && task.lastRunTime > 0) {
                taskQueue2.tasks.remove(task);
            }
        }
    }
}
