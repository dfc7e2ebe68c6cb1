/*
 * Callback over a SliderState whose kind selects the action. 0 applies a new Float value, 1 stores
 * thumb dimensions from a packed size, and any other kind finishes a drag. Each call returns
 * either a Boolean or Unit.
 */
package unnamed;

public final class StateUpdateHandler implements Function1 {
    public final int kind;
    public final SliderState owner;

    public StateUpdateHandler(SliderState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SliderState owner = this.owner;
        switch (kind) {
            case 0: {
                // The value is clamped to valueRange. Example: range 0..10 and input 12 give 10,
                // and if rawValue is already 10 the result is false with no callbacks.
                float floatValue = (Float) value;
                FloatRange valueRange = owner.valueRange;
                float coerced = CallbackBase.coerceIn(floatValue, valueRange.start, valueRange.end);
                MutableFloatState rawValue = owner.rawValue;
                boolean changed;
                if (coerced == rawValue.g()) {
                    changed = false;
                } else {
                    if (coerced != rawValue.g()) {
                        // onValueChange, when set, takes the place of setValueFraction;
                        // onChangeFinished then runs on every real change.
                        Function1 onValueChange = owner.onValueChange;
                        if (onValueChange != null) {
                            onValueChange.invoke(coerced);
                        } else {
                            owner.setValueFraction(coerced);
                        }
                    }
                    Function0 onChangeFinished = owner.onChangeFinished;
                    if (onChangeFinished != null) {
                        onChangeFinished.invoke();
                    }
                    changed = true;
                }
                return changed;
            }
            case 1: {
                ColorUtils size = (ColorUtils) value;
                // The packed long holds width in the high 32 bits and height in the low 32.
                // Example: (120 << 32) | 48 gives width 120 and height 48.
                int width = (int) (size.packedValue >> 32);
                owner.horizontalThumbWidth.setIntValue(width);
                int height = (int) (size.packedValue & 4294967295L);
                owner.verticalThumbHeight.setIntValue(height);
                return unit;
            }
            default: {
                // Calls dragBy with zero first, then the press callback.
                owner.dragBy(0.0F);
                owner.pressCallback.invoke();
                return unit;
            }
        }
    }
}
