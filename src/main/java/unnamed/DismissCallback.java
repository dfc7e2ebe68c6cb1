/*
 * Passes a PopupWindow dismiss event on by calling onPopupDismissed() on the owner given to the
 * constructor.
 */
package unnamed;

import android.widget.PopupWindow;

public final class DismissCallback implements PopupWindow.OnDismissListener {
    public final PopupController owner;

    public DismissCallback(PopupController owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        owner.onPopupDismissed();
    }
}
