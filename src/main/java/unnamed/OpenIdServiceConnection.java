/*
 * Receives the binder of a bound service and stores an IOpenID view of it on the shared callback.
 * It then wakes a thread waiting on that callback's lock. A disconnect sets the stored service
 * back to null.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

// ServiceConnection 内部实现：拿到 IOpenID 接口后唤醒等待的线程
public final class OpenIdServiceConnection implements ServiceConnection {
    public final OpenIdCallback callback;

    public OpenIdServiceConnection(OpenIdCallback openIdCallback) {
        this.callback = openIdCallback;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        OpenIdCallback handler = this.callback;
        int code = OpenIdStub.code;
        IOpenID openId;
        if (service == null) {
            openId = null;
        } else {
            IInterface localInterfaceOrNull = service.queryLocalInterface("com.heytap.openid.IOpenID");
            // A binder in the same process yields its local IOpenID directly. Otherwise, calls go
            // through an OpenIdProxy that wraps the remote binder, and a null binder stores null.
            if (localInterfaceOrNull != null && localInterfaceOrNull instanceof IOpenID) {
                openId = (IOpenID) localInterfaceOrNull;
            } else {
                OpenIdProxy binderWrapper = new OpenIdProxy();
                binderWrapper.binder = service;
                openId = binderWrapper;
            }
        }
        handler.service = openId;

        synchronized (this.callback.lock) {
            // notify wakes a single waiting thread and must be called while holding the lock,
            // which the synchronized block provides.
            this.callback.lock.notify();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        callback.service = null;
    }
}
