/*
 * Runnable that performs one of two actions on a HostActivity, chosen by the integer code given at
 * construction.
 */
package unnamed;

public final class ActivityTask implements Runnable {

    public final int action;
    public final HostActivity activity;

    public ActivityTask(final HostActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        final int action = this.action;
        final HostActivity activity = this.activity;
        // Code 0 invalidates the options menu, and any other value (not only 1) falls through to
        // HostActivity.refreshState.
        switch (action) {
            case 0:
                activity.invalidateOptionsMenu();
                return;
            default:
                HostActivity.refreshState(activity);
        }
    }
}
