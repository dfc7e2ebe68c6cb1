/*
 * Hands out a CachedValue for a key and value. When both arguments equal the defaults it returns
 * the shared defaultValue; otherwise it keeps one in the composer's remembered slot and rebuilds
 * it only when an argument changes.
 */
package unnamed;

public abstract class ComposeValueCache {
   public static final CachedValue defaultValue = new CachedValue(ComposeSupport.defaultKey,
         ComposeValues.defaultValue);

   public static final CachedValue rememberValue(ComposeKey value, ComposeValue ifNotSet,
                                                 ComposeScope composables, int $changed) {
      if (value.equals(ComposeSupport.defaultKey)
            && ComposeKt.equal(ifNotSet, ComposeValues.defaultValue)) {
         Composer composer = (Composer) composables;
         composer.startReplaceableGroup(-1073830487);
         composer.endGroup(false);
         return defaultValue;
      }
      Composer composer = (Composer) composables;
      composer.startReplaceableGroup(-1073779616);
      // The masked $changed bits decide whether composer.changed must be asked. A masked value of
      // 4 (for value) or 32 (for ifNotSet) counts as changed without asking.
      int changed = (($changed & 0xe ^ 6) > 4 && composer.changed(value) || ($changed & 6) == 4 ? 1 : 0)
            | ((($changed & 0x70 ^ 0x30) <= 32 || !composer.changed(ifNotSet)) && ($changed & 0x30) != 32 ? 0 : 1);
      Object remembered = composer.rememberedValue();
      // An empty slot also forces creation, so the first composition always stores a new
      // CachedValue.
      if (changed != 0 || remembered == ComposerKt.EMPTY) {
         remembered = new CachedValue(value, ifNotSet);
         composer.updateRememberedValue(remembered);
      }
      CachedValue cachedValue = (CachedValue) remembered;
      composer.endGroup(false);
      return cachedValue;
   }
}
