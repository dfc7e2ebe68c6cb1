/*
 * Finishes a FutureNode once, through its Completer, with either a value or an exception, and
 * drops its references to the completer, future and tag after a successful completion. If this
 * object is collected while the node is still unfinished, finalize fails the node with an
 * exception that names the tag. It also cancels the scheduled task when neither complete method
 * was ever called.
 */
package unnamed;

public final class FutureCompleter {
    public boolean completed;
    public Completer completer;
    public ScheduledTask future;
    public Object tag;

    /**
     * completed is set even without a completer. A null result is stored as NULL_VALUE, because
     * the compare-and-set uses null to mean "unset". Waiters are released and references dropped
     * only when this call wins that race.
     */
    public final void complete(Object obj) {
        this.completed = true;
        Completer completer = this.completer;
        if (completer != null) {
            FutureNode futureNode = completer.node;
            futureNode.getClass();
            if (obj == null) {
                obj = FutureCore.NULL_VALUE;
            }
            if (FutureCore.helper.casValue(futureNode, null, obj)) {
                FutureCore.releaseWaiters(futureNode);
                this.tag = null;
                this.completer = null;
                this.future = null;
            }
        }
    }

    /**
     * References are kept when setException reports that the node was not set.
     */
    public final void completeExceptionally(Throwable th) {
        this.completed = true;
        Completer completer = this.completer;
        if (completer == null || !completer.node.setException(th)) {
            return;
        }
        this.tag = null;
        this.completer = null;
        this.future = null;
    }

    @Override
    public final void finalize() {
        Completer completer = this.completer;
        if (completer != null && !completer.node.isDone()) {
            completer.node.setException(new FutureException("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + this.tag));
        }
        // Any earlier complete call sets completed, so a task is cancelled only when the completer
        // was never used.
        if (completed) {
            return;
        }
        ScheduledTask scheduledTask = this.future;
        if (scheduledTask != null) {
            scheduledTask.cancel(null);
        }
    }
}
