/*
 * Two-argument callback tied to a SharedPreferenceActivity and a label, with kind choosing the
 * path. Instances from the public three-argument constructor take the default path and call
 * activityTitle at once, passing f92.I(1). Kind 0 builds a kind-1 instance through the
 * four-argument constructor, and that instance only calls activityTitle when R allows it.
 */
package unnamed;

import com.telnovan.huangmei.tool.debug.SharedPreferenceActivity;

public final class ActivityActionLambda implements b62 {

    /**
     * 0 = wraps a kind-1 lambda in a composable lambda and passes it to qt2.d
     * 1 = calls activityTitle with the label
     * other = recompose-scope lambda that calls activityTitle again
     */
    public final int kind;
    public final SharedPreferenceActivity activity;
    public final String label;

    // Always builds the recompose-scope kind; the int argument is ignored.
    public ActivityActionLambda(SharedPreferenceActivity activity, String label, int kindValue) {
        this.kind = 2;
        this.activity = activity;
        this.label = label;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        sk6 unitResult = sk6.a;
        // Arguments are (composer, changed flags).
        to0 composer = (to0) p1;
        Integer changed = (Integer) p2;

        switch (kind) {
            case 0: {
                int changedFlags = changed;
                // With changed = 6 the low two bits are 2, so shouldRun is false; with 7 they are
                // 3, so shouldRun is true and bit 0, here 1, goes to R alongside it.
                boolean shouldRun = (changedFlags & 3) != 2;
                x62 composerImpl = (x62) composer;
                if (composerImpl.R(changedFlags & 1, shouldRun)) {
                    qt2.d(pt2.P(
                            -149631438,
                            new ActivityActionLambda(activity, label, 1, (byte) 0),
                            composerImpl), composerImpl, 6);
                } else {
                    composerImpl.U();
                }
                return unitResult;
            }

            case 1: {
                int changedFlags = changed;
                boolean shouldRun = (changedFlags & 3) != 2;
                x62 composerImpl = (x62) composer;
                if (composerImpl.R(changedFlags & 1, shouldRun)) {
                    activity.activityTitle(label, composerImpl, 0);
                } else {
                    composerImpl.U();
                }
                return unitResult;
            }

            default: {
                activity.activityTitle(label, composer, f92.I(1));
                return unitResult;
            }
        }
    }

    /**
     * Only this constructor keeps the given kind; the trailing byte just tells it apart from the
     * public one.
     */
    public ActivityActionLambda(SharedPreferenceActivity activity, String label, int kindValue, byte unused) {
        this.kind = kindValue;
        this.activity = activity;
        this.label = label;
    }
}
