/*
 * HandlerBase subclass that owns a Handler bound to the given Looper, with a session field and a
 * running flag.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class ScreenStateSource extends HandlerBase {

    public HandlerSession queue;
    public boolean running;
    public final Handler handler;

    public ScreenStateSource(final Looper looper) {
        this.handler = new Handler(looper);
    }
}
