/*
 * A mutable holder pairing an Android Handler with a DrmEventListener host; both fields start as
 * null.
 */
package unnamed;

import android.os.Handler;

public final class UiHandlerHolder {
    public Handler handler;
    public DrmEventListener host;
}
