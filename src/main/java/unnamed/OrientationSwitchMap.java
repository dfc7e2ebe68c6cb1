/*
 * Builds, once at class load, the ordinal-to-case table for LayoutAxis: Vertical is case 1,
 * Horizontal is case 2, and any other ordinal stays 0.
 */
package unnamed;

public abstract class OrientationSwitchMap {
   // Maps each axis ordinal to its switch case number.
   public static final int[] $SwitchMap$unnamed$LayoutAxis;

   static {
      int[] cases = new int[LayoutAxis.values().length];
      // If a constant is missing at run time, its assignment is skipped and its slot stays 0.
      try {
         cases[LayoutAxis.Vertical.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         cases[LayoutAxis.Horizontal.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$LayoutAxis = cases;
   }
}
