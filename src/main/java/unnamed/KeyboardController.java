/*
 * Holds a view and an InputMethodManager produced by a lazy value built with LazyMode.NONE.
 * getInputMethodManager reads that value and casts it.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardController implements InputMethodHolder {
    public final LazyValue inputMethodManager;
    public final View view;

    public KeyboardController(View view) {
        this.view = view;
        this.inputMethodManager = ComposeKt.lazy(LazyMode.NONE, new ThunkLambda(this, 28));
    }

    public final InputMethodManager getInputMethodManager() {
        return (InputMethodManager) this.inputMethodManager.getValue();
    }
}
