/*
 * Static helper that hands a toast to an executor instead of showing it on the calling thread.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.util.concurrent.Executor;

/** Short toasts posted through the given executor (the main thread's), so any thread may call. */
public final class Toasts {
    private Toasts() {
    }

    public static void showToast(Context context, String message, Executor executor) {
        // The toast is built inside the runnable, so makeText runs on the executor's thread.
        executor.execute(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }
}
