package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Shows a message as a toast when run; kind 1 is a short toast, any other kind a long one. */
public final class ErrorToastTask implements Runnable {
    public final Context context;
    public final String message;
    public final int kind;

    public ErrorToastTask(Context context, String message, int kind) {
        this.context = context;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        Toast.makeText(context, message, kind == 1 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }
}
