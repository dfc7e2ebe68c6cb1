/*
 * Passes a delta to the source's change callback and returns the amount it reports, setting
 * pressed for a positive result and focused for a negative one.
 */
package unnamed;

public final class LevelSmoother implements FloatTransform {
   public final DeltaState source;

   public LevelSmoother(DeltaState source) {
      this.source = source;
   }

   @Override
   public final float transform(float delta) {
      // NaN yields 0 without calling back.
      if (Float.isNaN(delta)) {
         return 0.0F;
      } else {
         DeltaState state = this.source;
         float consumed = ((Number)state.onValueChange.invoke(delta)).floatValue();
         state.pressedState.setValue(consumed > 0.0F);
         state.focusedState.setValue(consumed < 0.0F);
         return consumed;
      }
   }
}
