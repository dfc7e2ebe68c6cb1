/*
 * IndexedArrayMap that caches its hash code and resets the cache on each overridden mutation:
 * clear, put, putAll, removeAt and setValueAt.
 */
package unnamed;

public final class HashCachingMap extends IndexedArrayMap {
   public int cachedHash;

   public HashCachingMap(int capacity) {
      super(capacity);
   }

   @Override
   public void clear() {
      this.cachedHash = 0;
      super.clear();
   }

   @Override
   public int hashCode() {
      int hash = this.cachedHash;
      // Zero also means "not yet computed", so a map whose real hash is 0 computes it again on
      // every call.
      if (hash == 0) {
         hash = super.hashCode();
         this.cachedHash = hash;
      }

      return hash;
   }

   @Override
   public void putAll(IndexedArrayMap map) {
      this.cachedHash = 0;
      super.putAll(map);
   }

   @Override
   public Object put(Object key, Object value) {
      this.cachedHash = 0;
      return super.put(key, value);
   }

   @Override
   public Object removeAt(int index) {
      this.cachedHash = 0;
      return super.removeAt(index);
   }

   @Override
   public Object setValueAt(int index, Object value) {
      this.cachedHash = 0;
      return super.setValueAt(index, value);
   }
}
