/*
 * Executor that queues wrapped tasks in a FIFO deque and hands one to a delegate only when
 * activeTask is null, all under lock. execute enqueues and, if nothing is active, calls
 * scheduleNext, which polls the next task into activeTask and passes it to the delegate; the
 * wrappers are given this executor. mode, set by the constructor, picks which delegate type is
 * called.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public final Executor delegate;
    public final ArrayDeque<Runnable> tasks;
    public Runnable activeTask;
    public final Object lock;
    // 0: tasks run on a TaskExecutor, 1: tasks run on a plain Executor
    public final int mode;

    public SerialExecutor(Executor executor) {
        mode = 1;
        // getClass makes a null executor throw NullPointerException; the TaskExecutor constructor
        // has no such check.
        executor.getClass();
        delegate = executor;
        tasks = new ArrayDeque<>();
        lock = new Object();
    }

    public SerialExecutor(TaskExecutor executor) {
        mode = 0;
        lock = new Object();
        tasks = new ArrayDeque<>();
        delegate = executor;
    }

    public final void scheduleNext() {
        switch (mode) {
            case 0:
                synchronized (lock) {
                    Runnable task = (Runnable)tasks.poll();
                    // When the queue is empty activeTask becomes null, so the next execute
                    // dispatches immediately.
                    activeTask = task;
                    if (task != null) {
                        ((TaskExecutor)delegate).execute(task);
                    }
                }
                return;
            default:
                synchronized (lock) {
                    Runnable task = (Runnable)tasks.poll();
                    activeTask = task;
                    if (task != null) {
                        delegate.execute(task);
                    }
                }
                return;
        }
    }

    @Override
    public final void execute(Runnable task) {
        switch (mode) {
            case 0:
                synchronized (lock) {
                    // scheduleNext is called while lock is held; Java monitors are reentrant, so
                    // its own synchronized block does not block.
                    tasks.add(new ScheduledTask(this, 2, task));
                    if (activeTask == null) {
                        scheduleNext();
                    }
                }
                return;
            default:
                task.getClass();
                synchronized (lock) {
                    tasks.offer(new QueuedTask(task, 7, this));
                    if (activeTask == null) {
                        scheduleNext();
                    }
                }
                return;
        }
    }
}
