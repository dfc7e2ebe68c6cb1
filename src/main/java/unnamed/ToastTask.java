/*
 * Runnable that holds a context, message and kind, so a toast can be queued on another thread and
 * shown later.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Shows a message as a toast when run on the main thread; kind 1 is a long toast, others short. */
public final class ToastTask implements Runnable {
    public final Context context;
    public final String message;
    public final int kind;

    public ToastTask(Context context, String message, int kind) {
        this.context = context;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Toast.makeText needs a thread with a Looper, so run belongs on the main thread.
        Toast.makeText(context, message, kind == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
