/*
 * Maps DrawerPosition ordinals to switch case numbers: CLOSED to 1 and OPEN to 2, with any other
 * slot left at 0.
 */
package unnamed;

public abstract class DrawerStateSwitchMap {
   /**
    * The array is sized to the enum, so every ordinal has a slot.
    */
   public static final int[] $SwitchMap$unnamed$DrawerPosition = new int[DrawerPosition.values().length];

   static {
      try {
         // If the constant does not exist at run time, NoSuchFieldError is caught and the slot
         // stays 0.
         $SwitchMap$unnamed$DrawerPosition[DrawerPosition.CLOSED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$unnamed$DrawerPosition[DrawerPosition.OPEN.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
   }
}
