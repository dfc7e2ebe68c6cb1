package unnamed;

/**
 * Posted to a screen's frame once its content is set, to fill the screen's ad slot (kind 4 the
 * NlgListActivity container, 5 the OperaActivity root, 20 the WebActivity banner frame). The ad
 * stand-in answers "no fill", so no ad view is ever added and the frame stays as it is.
 */
public final class ActivityRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                // No fill: nothing to show.
                break;
        }
    }
}
