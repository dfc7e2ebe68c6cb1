/*
 * Holds a settable IBinder and returns it from asBinder, giving null while the field is unset.
 */
package unnamed;

import android.os.IBinder;

public final class BinderWrapper implements ContentEntry {
    public IBinder binder;

    @Override // unnamed.ContentEntry
    public final IBinder asBinder() {
        IBinder iBinder = this.binder;
        if (iBinder != null) {
            return iBinder;
        }
        return null;
    }
}
