/*
 * Declares the callback operations a binder peer exposes. Each method can throw RemoteException,
 * so callers must handle failures from the far side of the binder.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface CustomTabsCallbackBinder extends IInterface {
   void A(int code, Bundle data, Bundle extras) throws RemoteException;

   void D(int code, Bundle data, Bundle extras) throws RemoteException;

   void I(int code, Bundle data) throws RemoteException;

   void a(int code) throws RemoteException;

   void b(int code, int arg1, int arg2) throws RemoteException;

   void c(int code, PendingIntent intent) throws RemoteException;

   void n(int code, Bundle data) throws RemoteException;

   /**
    * The only method here that takes no arguments.
    */
   void onDisconnected() throws RemoteException;

   void t0(boolean flag, int code, Bundle data) throws RemoteException;

   void u0(int code, Bundle data) throws RemoteException;

   void v(int code, Bundle data) throws RemoteException;

   void y(int code, Bundle data) throws RemoteException;
}
