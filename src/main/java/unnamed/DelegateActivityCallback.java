/*
 * In either of its two overrides, passes the stored message to the static yb method, adding the
 * received string in the one-argument form, and then finishes the stored activity.
 */
package unnamed;

import com.bytedance.msdk.api.activity.TTDelegateActivity;

public final class DelegateActivityCallback extends com.lorradex.nm.tn {
    public final TTDelegateActivity activity;
    public final String message;

    public DelegateActivityCallback(TTDelegateActivity activity, String str) {
        this.activity = activity;
        this.message = str;
    }

    @Override
    public final void yb() {
        com.lorradex.nm.yb.yb(this.message);
        this.activity.finish();
    }

    @Override
    public final void yb(String str) {
        com.lorradex.nm.yb.yb(this.message, str);
        this.activity.finish();
    }
}
