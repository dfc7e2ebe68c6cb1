/*
 * Reads the current value of a SharedState each time it is invoked and, depending on classId,
 * returns it cast to Boolean or ColorUtils, or returns whether it, read as a Number, is above
 * zero.
 */
package unnamed;

public final class DelegatedValueLambda implements Function0 {

    public final int classId;
    public final SharedState state;

    public DelegatedValueLambda(SharedState sharedState, int i) {
        this.classId = i;
        this.state = sharedState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                Boolean bool = (Boolean) this.state.getValue();
                bool.booleanValue();
                return bool;
            case 1:
                ColorUtils color = (ColorUtils) this.state.getValue();
                long packed = color.longValue;
                return color;
            case 2:
                FloatDpTwo defaultSize = DefaultValues.UnspecifiedSize;
                ColorUtils color2 = (ColorUtils) this.state.getValue();
                long packed2 = color2.longValue;
                return color2;
            case 3:
                // Case 3 and the default do the same test; for example 0.5f yields true, while 0f
                // or any negative value yields false.
                return Boolean.valueOf(((Number) this.state.getValue()).floatValue() > 0.0f);
            default:
                return Boolean.valueOf(((Number) this.state.getValue()).floatValue() > 0.0f);
        }
    }
}
