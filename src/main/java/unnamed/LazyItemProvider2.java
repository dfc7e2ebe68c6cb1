/*
 * Serves lazy-layout items from an interval list: the count, content types and fallback keys come
 * from that list, while explicit keys and key-to-index lookups go through the key map. Rendering
 * runs in a Compose restart group that can be skipped or re-run alone. Providers are equal and
 * hash alike when their interval lists match, whatever their factories or key maps.
 */
package unnamed;

public final class LazyItemProvider2 implements LazyLayoutItemProvider {
   public final ScreenState itemFactory;
   public final IntervalProvider intervalList;
   public final MediaEventDispatcher keyMap;

   public LazyItemProvider2(ScreenState itemFactory, IntervalProvider intervalList, MediaEventDispatcher keyMap) {
	  this.itemFactory = itemFactory;
	  this.intervalList = intervalList;
	  this.keyMap = keyMap;
   }

   @Override
   public final int getItemCount() {
	  return this.intervalList.getIntervals().size;
   }

   @Override
   public final void renderItem(int index, Object key, ComposeScope scope, int changedFlags) {
	  Composer composer = (Composer)scope;
	  composer.startRestartGroup(1493551140);
	  // Index, key and this each add a changed bit (4, 32, 256) or an unchanged bit (2, 16, 128).
	  int flags = (composer.changedInt(index) ? 4 : 2) | changedFlags | (composer.changedInstance(key) ? 32 : 16) | (composer.changed(this) ? 256 : 128);
	  // When all three are unchanged and bit 0 is clear, flags & 147 equals 146 and the second
	  // argument is false.
	  if (composer.shouldSkip(flags & 1, (flags & 147) != 146)) {
		 MapUtils.render(key, index, this.itemFactory.data, ComposableLambdaKt.composableLambda(726189336, new ItemLambda(index, 0, this), composer), composer, flags >> 3 & 14 | 3072 | flags << 3 & 112);
	  } else {
		 composer.skipToGroupEnd();
	  }

	  ScopeUpdate scopeUpdate = composer.endRestartGroup();
	  if (scopeUpdate != null) {
		 scopeUpdate.block = new ScopeUpdateLambda(this, index, key, changedFlags, 8);
	  }

   }

   @Override
   public final Object getKey(int index) {
	  // A null from the key map falls back to the interval list's default key for that index.
	  Object key = this.keyMap.get(index);
	  if (key == null) {
		 key = this.intervalList.getDefaultKey(index);
	  }

	  return key;
   }

   @Override
   public final Object getContentType(int index) {
	  return this.intervalList.getContentType(index);
   }

   @Override
   public final int getIndex(Object key) {
	  return this.keyMap.indexOf(key);
   }

   @Override
   public final boolean equals(Object other) {
	  boolean result = true;
	  if (this != other) {
		 boolean sameType;
		 if (other instanceof LazyItemProvider2) {
			sameType = true;
		 } else {
			sameType = false;
		 }

		 if (!sameType) {
			return false;
		 }

		 if (!ComposeKt.areEqual(this.intervalList, ((LazyItemProvider2)other).intervalList)) {
			result = false;
		 }
	  }

	  return result;
   }

   @Override
   public final int hashCode() {
	  return this.intervalList.hashCode();
   }
}
