/*
 * Groups a callback Runnable with a CopyOnWriteArrayList of listeners and a HashMap of bindings.
 * Both collections start empty in the constructor, and no field is ever reassigned.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
   public final Runnable callback;
   public final CopyOnWriteArrayList listeners;
   public final HashMap bindings;

   public ListenerRegistry(Runnable callback) {
      this.callback = callback;
      this.listeners = new CopyOnWriteArrayList();
      this.bindings = new HashMap();
   }
}
