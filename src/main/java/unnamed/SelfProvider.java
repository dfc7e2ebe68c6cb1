/*
 * Provider whose get returns the provider object itself; the source is stored but never read here.
 */
package unnamed;

public final class SelfProvider implements ValueProvider {
   public final DispatchingCallback2 source;

   public SelfProvider(DispatchingCallback2 source) {
      this.source = source;
   }

   @Override
   public final Object get() {
      return this;
   }
}
