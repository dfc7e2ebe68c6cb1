/*
 * Reacts to the start and end of an action mode's fade animation, and mode selects the target's
 * type. Mode 0 takes a ModeCallback and uses its host, mode 1 takes an ActionModeHost directly,
 * and any other value takes a ModeCallbackWrapper whose host is hidden at the end. Start makes the
 * mode view visible; finish either resets alpha or tears the mode down. In every mode, finish
 * detaches and drops the host's fade animator.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

public final class PopupAnimListener extends AnimatorListenerBase {
    public final int mode;
    public final Object target;

    public PopupAnimListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public void onStart() {
        switch (this.mode) {
            case 0:
                ModeCallback modeCallback = (ModeCallback) this.target;
                modeCallback.host.modeView.setVisibility(0);
                return;
            case 1:
                ActionModeHost modeHost = (ActionModeHost) this.target;
                modeHost.modeView.setVisibility(0);
                // Insets are re-requested only when the parent is a View, because getParent can
                // return a parent that is not a View.
                if (modeHost.modeView.getParent() instanceof View) {
                    View parent = (View) modeHost.modeView.getParent();
                    WeakHashMap animators = ViewCompatState.ANIMATOR_MAP;
                    parent.requestApplyInsets();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFinish() {
        switch (this.mode) {
            case 0:
                ActionModeHost modeHost = ((ModeCallback) this.target).host;
                modeHost.modeView.setAlpha(1.0f);
                // The listener is cleared before the field is set to null; reversing the two steps
                // would dereference null.
                modeHost.fadeAnim.setListener(null);
                modeHost.fadeAnim = null;
                return;
            case 1:
                ActionModeHost modeHost2 = (ActionModeHost) this.target;
                modeHost2.modeView.setAlpha(1.0f);
                modeHost2.fadeAnim.setListener(null);
                modeHost2.fadeAnim = null;
                return;
            default:
                ActionModeHost modeHost3 = (ActionModeHost) ((ModeCallbackWrapper) this.target).host;
                modeHost3.modeView.setVisibility(8);
                PopupWindow popupWindow = modeHost3.modePopup;
                // Without a popup, the parent View recomputes its insets now that the mode view is
                // gone (8 is View.GONE).
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else if (modeHost3.modeView.getParent() instanceof View) {
                    View parent = (View) modeHost3.modeView.getParent();
                    WeakHashMap animators = ViewCompatState.ANIMATOR_MAP;
                    parent.requestApplyInsets();
                }
                modeHost3.modeView.killMode();
                modeHost3.fadeAnim.setListener(null);
                modeHost3.fadeAnim = null;
                View decorView = modeHost3.decorView;
                WeakHashMap weakHashMap = ViewCompatState.ANIMATOR_MAP;
                // In this branch the decor view always re-requests insets, after the mode has been
                // killed.
                decorView.requestApplyInsets();
                return;
        }
    }
}
