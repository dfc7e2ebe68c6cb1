/*
 * Maps each RotationDirection ordinal to a switch case number, 1 or 2. Unmapped ordinals stay 0.
 */
package unnamed;

public abstract class RotationDirectionOrdinals {
   public static final int[] $SwitchMap$unnamed$RotationDirection;

   static {
      int[] ordinals = new int[RotationDirection.values().length];
      // Catching NoSuchFieldError leaves that entry at 0 if the constant is missing.
      try {
         ordinals[RotationDirection.CounterClockwise.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[RotationDirection.Clockwise.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$unnamed$RotationDirection = ordinals;
   }
}
