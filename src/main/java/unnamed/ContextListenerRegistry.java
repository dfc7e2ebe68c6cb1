/*
 * Keeps a set of listeners for a context that may become available later; a listener added after
 * the context is set is told about it at once, before it is stored.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextListenerRegistry {
   public volatile AvailableContext context;
   public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();

   public final void addOnContextAvailableListener(ContextAvailableListener listener) {
      // The volatile field is read once, so the null check and the call see the same context.
      AvailableContext current = this.context;
      if(current != null) {
         listener.onContextAvailable(current);
      }

      this.listeners.add(listener);
   }

   public final void removeOnContextAvailableListener(ContextAvailableListener listener) {
      this.listeners.remove(listener);
   }
}
