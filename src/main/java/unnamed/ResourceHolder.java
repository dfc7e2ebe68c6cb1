/*
 * Pairs a service source with its own newly created ValueCache.
 */
package unnamed;

public final class ResourceHolder {
   public final ServiceProvider source;
   public final ValueCache cache;

   public ResourceHolder(KeyedValue getService) {
      this.source = getService;
      this.cache = new ValueCache(0);
   }
}
