/*
 * Receives binder calls for the BundleCallback interface and passes bundle deliveries to a
 * BundleHandler. The constructor registers this object under the interface descriptor. onTransact
 * checks that descriptor for ordinary call codes and answers interface queries. It replies 1 to
 * the last call code and unpacks code 1 into an int and a Bundle, which deliverBundle hands to the
 * handler.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** A {@link BundleCallback} which inherits a {@link Binder}. */
public final class BundleCallbackBinder extends Binder implements BundleCallback {

  public static final int NO_FLAGS = 0;

  public final BundleHandler callback;

  /** Creates a new instance. */
  public BundleCallbackBinder(BundleHandler handler) {
    
    this.callback = handler;
    
    this.attachInterface(this, BundleCallback.DESCRIPTOR);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public boolean onTransact(int controllerCb, Parcel dataParcel, Parcel replyParcel, int flags)
	  throws RemoteException {
    
    // Only codes from FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION carry the interface token,
    // so system codes such as INTERFACE_TRANSACTION skip the check.
    boolean verifyDescriptor =
	(controllerCb >= IBinder.FIRST_CALL_TRANSACTION && controllerCb <= IBinder.LAST_CALL_TRANSACTION);
    
    if(verifyDescriptor)
    {
      dataParcel.enforceInterface(BundleCallback.DESCRIPTOR);
    }
    
    if (controllerCb == IBinder.INTERFACE_TRANSACTION) {
      replyParcel.writeString(BundleCallback.DESCRIPTOR);
      return true;
    } else if (controllerCb == IBinder.LAST_CALL_TRANSACTION) {
      
      // The last call code is answered with a no-exception header followed by the int 1.
      replyParcel.writeNoException();
      replyParcel.writeInt(1);
      return true;
    } else if (controllerCb == 1) {
      
      // The int is read before the typed Bundle, so the sender must write them in that order; a
      // Bundle written as null is read back as null.
      deliverBundle(dataParcel.readInt(), dataParcel.readTypedObject(Bundle.CREATOR));
      return true;
    }
    // Any other code gets Binder's default handling.
    return super.onTransact(controllerCb, dataParcel, replyParcel, flags);
  }

  @Override
  public void deliverBundle(int controllerCb, Bundle bundle) {
    callback.onBundle(controllerCb, bundle);
  }
}
