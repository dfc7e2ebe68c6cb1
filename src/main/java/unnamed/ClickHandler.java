/*
 * Shared click listener whose kind picks the action and how target is cast: 0 finishes an action
 * mode, 1 routes a dialog button click, 2 collapses a toolbar's expanded menu item, and any other
 * value dismisses a dialog and may report a cancel. A target of the wrong type for its kind throws
 * ClassCastException on the click.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void onClick(View view) {
        Message messageObtain;
        Message message;
        switch (this.kind) {
            case 0:
                ((ActionModeHandle) this.target).finish();
                break;
            case 1:
                AlertDialogHelper alertDialogHelper = (AlertDialogHelper) this.target;
                // Message.obtain(message) makes a new copy for whichever button matched, so the
                // stored button message stays available for later clicks; a view matching no
                // button with a message gets none.
                if (view == alertDialogHelper.buttonPositive && (message = alertDialogHelper.buttonPositiveMessage) != null) {
                    messageObtain = Message.obtain(message);
                } else if (view == alertDialogHelper.buttonNegative && alertDialogHelper.buttonNegativeMessage != null) {
                    messageObtain = Message.obtain(alertDialogHelper.buttonNegativeMessage);
                } else if (view != alertDialogHelper.buttonNeutral || (message = alertDialogHelper.buttonNeutralMessage) == null) {
                    messageObtain = null;
                } else {
                    messageObtain = Message.obtain(message);
                }
                if (messageObtain != null) {
                    messageObtain.sendToTarget();
                }
                // Posted on every click, even when no button message was sent.
                alertDialogHelper.handler.obtainMessage(1, alertDialogHelper.dialog).sendToTarget();
                break;
            case 2:
                // Does nothing when there is no presenter or no item is currently expanded.
                ExpandedMenuPresenter presenter = ((Toolbar) this.target).L;
                ExpandableMenuItem item = presenter == null ? null : presenter.currentExpandedItem;
                if (item != null) {
                    item.collapseActionView();
                }
                break;
            default:
                // Dismisses the target and then calls onCancel on its b listener, when present,
                // only if its l flag is false.
                com.tencent.connect.auth.a dialog = (com.tencent.connect.auth.a) this.target;
                dialog.dismiss();
                if (!dialog.l) {
                    UiListener listener = dialog.b;
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
                break;
        }
    }
}
