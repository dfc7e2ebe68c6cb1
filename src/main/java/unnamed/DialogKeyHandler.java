/*
 * Adapts an AlertDialog to KeyEventHandler by passing each key event to the dialog's h method and
 * returning its boolean result.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

public final class DialogKeyHandler implements KeyEventHandler {

    public final AlertDialog dialog;

    public DialogKeyHandler(final AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean handleKeyEvent(final KeyEvent keyEvent) {
        return dialog.h(keyEvent);
    }
}
