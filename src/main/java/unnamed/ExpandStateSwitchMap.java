/*
 * Maps ExpandState ordinals to switch labels: Expanded to 1, PartiallyExpanded to 2, and any other
 * constant to 0. A constant missing at run time is skipped through the NoSuchFieldError catch.
 */
package unnamed;

public abstract class ExpandStateSwitchMap {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[ExpandState.values().length];
      try {
         mapping[ExpandState.Expanded.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[ExpandState.PartiallyExpanded.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
