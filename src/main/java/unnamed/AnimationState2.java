/*
 * Computes a decay (fling) animation from a start value and an initial velocity. The constructor
 * converts the start value to a vector and derives the target value and the duration from the
 * decay spec. After that, the value and the velocity at any play time are computed per dimension
 * from fling info. The DecaySpecHolder is shared state: it lazily holds the scratch velocity and
 * value vectors that are reused across calls. Once a play time counts as finished, the precomputed
 * target value and end velocity are returned instead.
 */
package unnamed;

public final class AnimationState2 implements AnimationBase {
    public final AnimationVector startValue;
    public final AnimationVector velocityVector;
    public final DecaySpecHolder vectorizer;
    public final long durationNanos;
    /**
     * Despite its name, this holds a copy of the initial velocity. getValue and getVelocityVector
     * read it as the starting velocity of each dimension.
     */
    public final AnimationVector endValue;
    public final Object finalValue;
    public final Object initialValue;
    public final TypeConverter converter;

    public AnimationState2(DecaySpec spec, TypeConverter converter, Object initialValue, AnimationVector initialVelocityVector) {
        DecaySpecHolder holder = new DecaySpecHolder(spec.floatDecaySpec, 26);
        this.vectorizer = holder;
        this.converter = converter;
        this.initialValue = initialValue;
        TypeConverterImpl converterImpl = (TypeConverterImpl) converter;
        this.startValue = (AnimationVector) converterImpl.convertToVector.invoke(initialValue);
        this.endValue = ComposeDefaults.copyVector(initialVelocityVector);
        this.finalValue = converterImpl.convertFromVector.invoke(holder.targetValue(this.startValue, initialVelocityVector));
        AnimationVector sizeVector = (AnimationVector) holder.velocityVector;
        // This vector is created once from the shape of the start value and cached in the holder.
        // Its size sets how many dimensions the loop below scans.
        if (sizeVector == null) {
            sizeVector = this.startValue.newInstance();
            holder.velocityVector = sizeVector;
        }
        int size = sizeVector.size();
        long max = 0L;
        // The longest per-dimension fling duration becomes the animation duration.
        for (int i = 0; i < size; i++) {
            SpecWrapper specWrapper = (SpecWrapper) this.vectorizer.spec;
            float velocity = initialVelocityVector.get(i);
            // For each dimension, the fling time in milliseconds is truncated to a whole number
            // before it is scaled to nanoseconds. For example, components giving 412.7 ms and
            // 250.3 ms yield a duration of 412,000,000 ns.
            max = Math.max(max, (long) (Math.exp(((FlingDecay) specWrapper.decay).splineDeceleration(velocity) / (FlingConstants.DECELERATION_RATE - 1.0)) * 1000.0) * 1000000L);
        }
        this.durationNanos = max;
        // The velocity reached at the computed duration is kept as the velocity reported once the
        // animation has finished.
        this.velocityVector = ComposeDefaults.copyVector(this.vectorizer.velocityFromNanos(max, this.startValue, initialVelocityVector));
        int size2 = this.velocityVector.size();
        for (int i = 0; i < size2; i++) {
            AnimationVector vector = this.velocityVector;
            vector.set(CallbackBase.clamp(vector.get(i), -0.0f, 0.0f), i);
        }
    }

    @Override
    public final boolean isInfinite() {
        return false;
    }

    @Override
    public final long getDurationNanos() {
        return this.durationNanos;
    }

    @Override
    public final TypeConverter getConverter() {
        return this.converter;
    }

    @Override
    public final AnimationVector getVelocityVector(long playTimeNanos) {
        // Before the end, the velocity is recomputed from the start value and the initial
        // velocity. Afterwards, the stored end velocity is returned.
        return !isFinished(playTimeNanos) ? this.vectorizer.velocityFromNanos(playTimeNanos, this.startValue, this.endValue) : this.velocityVector;
    }

    @Override
    public final Object getValue(long playTimeNanos) {
        if (isFinished(playTimeNanos)) {
            return this.finalValue;
        }
        Function1 function1 = ((TypeConverterImpl) this.converter).convertFromVector;
        DecaySpecHolder holder = this.vectorizer;
        // The scratch value vector is allocated on first use and overwritten in place on every
        // later call.
        AnimationVector values = (AnimationVector) holder.valueVector;
        if (values == null) {
            values = this.startValue.newInstance();
            holder.valueVector = values;
        }
        int size = values.size();
        for (int i = 0; i < size; i++) {
            AnimationVector target = (AnimationVector) holder.valueVector;
            if (target == null) {
                ComposeKt.throwUninitialized("valueVector");
                throw null;
            }
            SpecWrapper specWrapper = (SpecWrapper) holder.spec;
            float start = this.startValue.get(i);
            float velocity = this.endValue.get(i);
            long playTimeMillis = playTimeNanos / 1000000L;
            FlingInfo info = ((FlingDecay) specWrapper.decay).flingInfo(velocity);
            long duration = info.durationMillis;
            // Progress is elapsed fling time divided by fling duration, so 150 ms of a 300 ms
            // fling gives 0.5. A duration of zero jumps straight to 1.
            float progress = duration > 0L ? (float) playTimeMillis / duration : 1.0f;
            float distance = info.distance;
            // The offset from the start is the fling distance scaled by the spline's distance
            // coefficient at that progress. Its sign follows the direction of the fling velocity.
            target.set(Math.signum(info.velocity) * distance * FlingSpline.positionAt(progress).distanceCoefficient + start, i);
        }
        AnimationVector result = (AnimationVector) holder.valueVector;
        if (result != null) {
            return function1.invoke(result);
        }
        ComposeKt.throwUninitialized("valueVector");
        throw null;
    }

    @Override
    public final Object getTargetValue() {
        return this.finalValue;
    }
}
