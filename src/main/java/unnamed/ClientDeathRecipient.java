/*
 * Holds one client's package name, uid, pid and callback, plus an initially empty listener map,
 * and reacts when that client's binder dies.
 */
package unnamed;

import android.os.IBinder;

import java.util.HashMap;

public final class ClientDeathRecipient implements IBinder.DeathRecipient {
   public final xp3 identity;
   public final String packageName;
   public final q22 callback;
   public final int uid;
   public final int pid;
   public final cq3 owner;
   public final HashMap listeners;

   public ClientDeathRecipient(cq3 owner, String packageName, int uid, int pid, q22 callback) {
      this.owner = owner;
      this.listeners = new HashMap();
      this.packageName = packageName;
      this.uid = uid;
      this.pid = pid;
      this.identity = new xp3(packageName, uid, pid);
      this.callback = callback;
   }

   @Override
   public final void binderDied() {
      this.owner.g.post(new o7(this, 17));
   }
}
