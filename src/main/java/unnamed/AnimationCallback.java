/*
 * Listens to animator events in one of two modes fixed by the constructor used. Kind 0 drives the
 * visibility of one ViewTarget's view. Kind 1 counts completions across a TransitionGroup's
 * animators and calls the group listener. In kind 0, started is set on animation start, so later
 * onStep calls stop applying count as the visibility, and onAnimationEnd makes the view visible.
 * In kind 1, onAnimationEnd calls onGroupStart once per run, and onStep calls onGroupEnd once
 * count reaches the animator count, then resets for the next run.
 */
package unnamed;

public final class AnimationCallback extends AnimatorListenerBase {
    /**
     * 0 from the ViewTarget constructor and 1 from the TransitionGroup one; every callback
     * branches on it.
     */
    public final int kind;
    public boolean started;
    public final Object target;
    /**
     * Kind 0: the visibility value that onStep applies. Kind 1: the number of animators that have
     * reported in the current run.
     */
    public int count;

    public AnimationCallback(ViewTarget viewTarget, int count) {
        this.kind = 0;
        this.target = viewTarget;
        this.count = count;
        this.started = false;
    }

    @Override
    public final void onAnimationEnd() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((ViewTarget) target).view.setVisibility(0);
                return;
            default:
                // started guards the group start, so onGroupStart fires at most once until onStep
                // resets the flag.
                if (this.started) {
                    return;
                }
                this.started = true;
                TransitionListener transitionListener = ((TransitionGroup) target).listener;
                if (transitionListener != null) {
                    transitionListener.onGroupStart();
                    return;
                }
                return;
        }
    }

    @Override
    public void onAnimationStart() {
        switch (this.kind) {
            case 0:
                this.started = true;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStep() {
        TransitionGroup transitionGroup;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Once onAnimationStart has run, steps no longer overwrite the visibility with
                // count.
                if (this.started) {
                    return;
                }
                ((ViewTarget) target).view.setVisibility(this.count);
                return;
            default:
                // Example with three animators: the third onStep raises count to 3, which equals
                // size, so onGroupEnd fires.
                int finished = this.count + 1;
                this.count = finished;
                transitionGroup = (TransitionGroup) target;
                // the whole group is done once every animator has reported
                if (finished == transitionGroup.animators.size()) {
                    TransitionListener transitionListener = transitionGroup.listener;
                    if (transitionListener != null) {
                        transitionListener.onGroupEnd();
                    }
                    // Clearing count and started lets the same callback track the group's next run
                    // from zero, and marks the group as not running.
                    this.count = 0;
                    this.started = false;
                    transitionGroup.running = false;
                    return;
                }
                return;
        }
    }

    public AnimationCallback(TransitionGroup transitionGroup) {
        this.kind = 1;
        this.target = transitionGroup;
        this.started = false;
        this.count = 0;
    }
}
