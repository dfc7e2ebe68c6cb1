/*
 * Carries an ActionContext and a boolean flag and forwards them according to kind. dispatch sends
 * holder.token, the given id and the flag through one RemoteCallback method. invoke hands the
 * holder's state value and the flag to an ActionReceiver.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteDispatcher implements Consumer2, Invoker {
	public final int kind;
  
  public final ActionContext holder;
  public final boolean flag;
  
  public RemoteDispatcher(ActionContext holder, boolean flag, int kind) {
	  this.kind = kind;
 	  this.holder = holder;
 	  this.flag = flag;
 	 }
	
	@Override
	public void dispatch(RemoteCallback callback, int id) throws RemoteException {
		// Kind 1 picks sendFlagUpdate, kind 2 picks sendFlagChange, and any other kind, including
		// 0, falls to sendFlag.
		switch (kind) {
			 case 1:
				 callback.sendFlagUpdate(holder.token, id, flag);
				 break;
			 case 2:
				 callback.sendFlagChange(holder.token, id, flag);
				 break;
			 default:
				 callback.sendFlag(holder.token, id, flag);
				 break;
		 }
	}
	
	@Override
	public void invoke(Object target) {
		switch (kind) {
			 case 0:
			 ActionReceiver receiver = (ActionReceiver) target;
			 receiver.onStateChanged(holder.state.value, flag);
			 break;
			 default:
			 ActionReceiver receiver1 = (ActionReceiver) target;
			 receiver1.onStateChanged(holder.state.value, flag);
			 break;
		 }
	}
}
