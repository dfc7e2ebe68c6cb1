/*
 * Maps SheetPosition ordinals to switch case numbers: Hidden to 1, PartiallyExpanded to 2 and
 * Expanded to 3, with other slots at 0.
 */
package unnamed;

public abstract class SheetValueSwitchMap {
   public static final int[] $SwitchMap$unnamed$SheetPosition;

   static {
      int[] mapping = new int[SheetPosition.values().length];

      try {
         // A constant missing at run time raises NoSuchFieldError, which is caught, leaving that
         // slot at 0.
         mapping[SheetPosition.Hidden.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[SheetPosition.PartiallyExpanded.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[SheetPosition.Expanded.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      // Published only after the array is filled.
      $SwitchMap$unnamed$SheetPosition = mapping;
   }
}
