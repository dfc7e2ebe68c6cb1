/*
 * Three no-argument notifications for a task's start, finish and cancellation.
 */
package unnamed;

public interface TaskCallbacks {
    void onFinished();
    void onStarted();
    void onCancelled();
}
