/*
 * Holds an EditText only weakly and, when asked, posts itself to that view's handler; when run it
 * calls EditTextHelper.setSelection with the current, possibly null, referent and 1.
 */
package unnamed;

import android.os.Handler;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class WeakEditTextRunnable extends DelayedAction implements Runnable
{
    public final WeakReference<EditText> viewRef;
    
    public WeakEditTextRunnable(final EditText editText) {
        this.viewRef = new WeakReference<EditText>(editText);
    }
    
    @Override
    public final void postIfAttached() {
        final EditText editText = this.viewRef.get();
        if (editText != null) {
            final Handler handler = editText.getHandler();
            // View.getHandler is null while the view is detached, so nothing is posted then.
            if (handler != null) {
                handler.post((Runnable)this);
            }
        }
    }
    
    @Override
    public final void run() {
        EditTextHelper.setSelection(this.viewRef.get(), 1);
    }
}
