/*
 * Callback whose behaviour depends on kind. Kind 1 switches the animatable target between 1 and 2
 * on each call, resetting the packed state to 0 when it drops back to 1. Every other kind
 * configures a gradient whose radii come from the animated value and whose center is unpacked from
 * the state.
 */
package unnamed;

public final class TransformUpdateAction implements ClickCallback {
    public final int kind;
    public final AnimationSource target;
    public final BooleanState state;

    public TransformUpdateAction(AnimationSource target, BooleanState state, int kind) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        BooleanState state = this.state;
        AnimationSource target = this.target;
        switch (kind) {
            case 0: {
                RenderScope renderScope = (RenderScope) value;
                // getClass serves as a null check on the render scope.
                renderScope.getClass();
                Animatable2 animatable = (Animatable2) target;
                float scale = animatable.getValue();
                GradientScope gradientScope = (GradientScope) renderScope;
                // Start and end radius both take the current animated value, which is read twice.
                gradientScope.setStartRadius(scale);
                gradientScope.setEndRadius(animatable.getValue());
                // The state's long packs two float bit patterns, with the high 32 bits as center x
                // and the low 32 bits as center y. For example, 0x3F800000_40000000 gives x 1.0
                // and y 2.0.
                gradientScope.setCenterX(Float.intBitsToFloat((int) (((LongBox) state.getValue()).packedValue >> 32)));
                gradientScope.setCenterY(Float.intBitsToFloat((int) (((LongBox) state.getValue()).packedValue & 0xffffffffL)));
                return unit;
            }
            case 1: {
                // The incoming value is only cast and otherwise unused.
                LongBox ignoredValue = (LongBox) value;
                Animatable2 animatable = (Animatable2) target;
                if (animatable.getValue() > 1.0F) {
                    animatable.setValue(1.0F);
                    // LongBox(0) packs 0.0 for both floats, which puts the center at the origin.
                    state.setValue(new LongBox(0L));
                } else {
                    animatable.setValue(2.0F);
                }
                return unit;
            }
            // Any kind other than 0 and 1 repeats the kind 0 behaviour.
            default: {
                RenderScope renderScope = (RenderScope) value;
                renderScope.getClass();
                Animatable2 animatable = (Animatable2) target;
                float scale = animatable.getValue();
                GradientScope gradientScope = (GradientScope) renderScope;
                gradientScope.setStartRadius(scale);
                gradientScope.setEndRadius(animatable.getValue());
                gradientScope.setCenterX(Float.intBitsToFloat((int) (((LongBox) state.getValue()).packedValue >> 32)));
                gradientScope.setCenterY(Float.intBitsToFloat((int) (((LongBox) state.getValue()).packedValue & 0xffffffffL)));
                return unit;
            }
        }
    }
}
