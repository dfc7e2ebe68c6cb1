/*
 * Applies alpha, scale and transform origin to a graphics layer each time it runs, combining
 * values supplied by the caller with the animated values of a transform state. For each property
 * the caller's value is used, or 1 or the center origin when its state is null. When the transform
 * state is active and that property's enabled flag is set, the animated alpha and scale multiply
 * the caller's value and the animated origin replaces it. While the state is active, the values it
 * resolves are written back into it, and each scale result is also added as a timed sample to a
 * value tracker created on first use.
 */
package unnamed;

public final class GraphicsLayerBlock extends LambdaBase implements ClickCallback {

    final SharedState $alpha;
    final SharedState $scale;
    final TransformState $mutableTransformState;
    final SharedState $transformOrigin;

    public GraphicsLayerBlock(TransformState mutableTransformState, SharedState alpha, SharedState scale, SharedState transformOrigin) {
        super(1);
        this.$mutableTransformState = mutableTransformState;
        this.$alpha = alpha;
        this.$scale = scale;
        this.$transformOrigin = transformOrigin;
    }

    /**
     * Runs the three properties in a fixed order, alpha, then scale, then origin, reading the
     * transform state afresh for each one.
     */
    public final void invoke(LayerScope layerScope) {
        TransformState it = $mutableTransformState;
        SharedState alpha = this.$alpha;
        float floatValue = 1.0f;
        if (alpha != null) {
            floatValue = ((Number) alpha.getValue()).floatValue();
        }
        TransformValues transformValues = it.values;
        // Example: a caller alpha of 0.5 with an animated alpha of 0.4 gives 0.2; when the state
        // is inactive or alpha is disabled the factor is 1, so the caller's 0.5 passes through.
        float it2 = floatValue * (it.isActive() && (Boolean) transformValues.alphaEnabled.getValue()
                ? transformValues.alphaValue.getFloat() : 1.0f);
        // Only an active state records the applied alpha, so an inactive state keeps whatever it
        // last stored.
        if (it.isActive()) {
            it.alpha = it2;
        }
        // The scope is cast to LayerProperties, so callers must pass a scope that implements it.
        LayerProperties layer = (LayerProperties) layerScope;
        layer.setAlpha(it2);
        TransformState mutableTransitionState = $mutableTransformState;
        SharedState scale = this.$scale;

        float floatValue2 = scale != null ? ((Number) scale.getValue()).floatValue() : 1.0f;

        TransformValues value2 = mutableTransitionState.values;

        Animatable2 animatable = value2.scaleValue;

        boolean bl = false;

        // bl is set only when the state is active and scale animation is enabled; it selects both
        // the animated multiplier and whether a tracker sample is added.
        if (!mutableTransitionState.isActive() || !(Boolean) value2.scaleEnabled.getValue()) {
            ;
        } else {
            bl = true;
        }

        float transitionScale = bl ? animatable.getFloat() : 1f;

        floatValue2 *= transitionScale;
        if (mutableTransitionState.isActive()) {
            mutableTransitionState.scale = floatValue2;
            if (bl) {
                animatable.getFloat();
            }
            if (bl) {
                // The tracker is stored back on the state, so later frames add their points to the
                // same tracker.
                ValueTracker valueTracker = mutableTransitionState.animation;
                if (valueTracker == null) {
                    valueTracker = new ValueTracker(false);
                    mutableTransitionState.animation = valueTracker;
                }
                // Each sample pairs the time between the start mark and now, as whole
                // milliseconds, with the scale just computed.
                long startTime = mutableTransitionState.startTime;
                long now = MonotonicClock.now();
                DurationUnits unit = DurationUnits.NANOSECONDS;
                // A saturated start mark yields an infinite elapsed time
                valueTracker.addPoint(DurationMath.toWholeMillis((1L | startTime - 1L) == Long.MAX_VALUE
                        ? DurationMath.negate(TimeMarks.saturatedDuration(startTime))
                        : TimeMarks.between(now, startTime, unit)), floatValue2);
            }
        }

        layer.setScaleX(floatValue2);
        layer.setScaleY(floatValue2);

        {
            TransformState mutableTransitionState2 = $mutableTransformState;
            long origin;

            // A null origin state falls back to the center origin, as the alpha and scale states
            // fall back to 1.
            if ($transformOrigin != null) {
                origin = ((OriginValue) $transformOrigin.getValue()).packedValue;
            } else {
                origin = OriginValue.center;
            }
            TransformValues animatedValues = mutableTransitionState2.values;

            long resolvedOrigin;
            // Unlike alpha and scale, an enabled animated origin replaces the caller's origin
            // instead of being combined with it.
            if (mutableTransitionState2.isActive() && (Boolean) animatedValues.originEnabled.getValue()) {
                resolvedOrigin = ((OriginValue) animatedValues.originValue.getValue()).packedValue;
            } else {
                resolvedOrigin = origin;
            }
            if (mutableTransitionState2.isActive()) {
                mutableTransitionState2.origin = resolvedOrigin;
            }
            layer.setTransformOrigin(resolvedOrigin);
            return;
        }
    }

    /**
     * Generic entry point: casts the argument to LayerScope, runs the typed overload and returns
     * the unit value; any other argument type throws ClassCastException.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((LayerScope) obj);
        return UnitValue.INSTANCE;
    }
}
