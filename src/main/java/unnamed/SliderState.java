/*
 * Slider state that turns pixel drag deltas into values within valueRange. dispatchDelta adds the
 * delta, plus any pending accumulated delta, to the pixel position held in fractionState. It then
 * snaps that position to ticks, maps it to a fraction of the usable track, and maps the fraction
 * into the range. The result goes to onValueChange when that is set, otherwise into rawValue
 * through setValueFraction. While every track and thumb size is still 0, the span is 0 and every
 * delta maps to the range start.
 */
package unnamed;

public final class SliderState implements DragState {
    public final Orientation orientation;
    public final InteractionMutex interactionSource;
    public final FloatState rawValue;
    /**
     * Pending pixel delta, added on the next dispatchDelta and then reset to 0.
     */
    public final FloatState deltaAccumulator;
    public final MutableState pressed;
    public final SliderLambda pressCallback;

    public final IntState horizontalTrackWidth;
    public final IntState verticalTrackHeight;
    public final IntState horizontalThumbWidth;
    public final IntState verticalThumbHeight;

    public final FloatState fractionState;

    /**
     * Always true: the field is final and only this constructor sets it, so setValueFraction
     * always clamps and snaps.
     */
    public final boolean coerceToRange;
    public Function1 onValueChange;
    public Function0 onChangeFinished;
    public final FloatRange valueRange;
    public final float[] tickFractions;
    public boolean dragging;
    public final LayoutCallback onLayoutChanged;

    public SliderState(float initialK, Function0 valueChangeFinishedCallback, FloatRange valueRangeF) {
        this.onChangeFinished = valueChangeFinishedCallback;
        this.valueRange = valueRangeF;
        this.rawValue = new FloatState(initialK);
        this.coerceToRange = true;
        this.tickFractions = new float[0];
        this.horizontalTrackWidth = new IntState(0);
        this.verticalTrackHeight = new IntState(0);
        this.horizontalThumbWidth = new IntState(0);
        this.verticalThumbHeight = new IntState(0);
        this.orientation = Orientation.Horizontal;
        final Boolean bool = Boolean.FALSE;
        this.pressed = Checks.mutableStateOf(bool);
        final int n = 4;
        this.pressCallback = new SliderLambda(this, n);

        final float min = valueRangeF.start;
        final float max = valueRangeF.endInclusive;
        final float k = initialK - min;
        float fraction;
        // A zero-width range gives fraction 0 instead of dividing by zero.
        if (max - min != 0.0f) fraction = (k / (max - min));
        else fraction = 0.0f;
        this.fractionState = new FloatState(
                MathUtils.lerp(0.0f, 0.0f, CallbackBase.coerceIn(fraction, 0.0f, 1.0f))
        );
        this.deltaAccumulator = new FloatState(0.0f);
        this.onLayoutChanged = new LayoutCallback(this, 1);

        final InteractionMutex mutex = new InteractionMutex();
        this.interactionSource = mutex;
    }

    @Override
    public final Object drag(DragPriority pins, DragBlock timeMillis, DragContinuation drawCallback) {
        // The drag body runs as a SliderDragTask inside a coroutine scope. A suspended result is
        // returned unchanged so the caller can resume later; otherwise the method returns Unit.
        Object outcome = ColorResources.coroutineScope(new SliderDragTask(this, pins, timeMillis, null), drawCallback);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Unit.INSTANCE;
    }


    public final void dispatchDelta(float delta) {
        float maxPx;
        float minPx;

        // Usable track span: half a thumb is kept free at each end.
        if (orientation == Orientation.Vertical) {
            minPx = verticalTrackHeight.getIntValue() - (verticalThumbHeight.getIntValue() / 2.0f);
            maxPx = Math.max(minPx, 0.0f);
            minPx = Math.min((verticalThumbHeight.getIntValue() / 2.0f), maxPx);
        } else {
            minPx = horizontalTrackWidth.getIntValue() - (horizontalThumbWidth.getIntValue() / 2.0f);
            maxPx = Math.max(minPx, 0.0f);
            minPx = Math.min((horizontalThumbWidth.getIntValue() / 2.0f), maxPx);
        }


        FloatState position = this.fractionState;

        float current = position.getFloatValue();
        position.setFloatValue((delta + current) + deltaAccumulator.getFloatValue());
        deltaAccumulator.setFloatValue(0.0f);
        // Worked example: track 200 and thumb 20 give minPx 10, maxPx 190 and span 180. A snapped
        // position of 100 is then offset 90, fraction 0.5, which is value 5 in a 0 to 10 range.
        float snapped = SliderKt.snapValueToTick(position.getFloatValue(), tickFractions, minPx, maxPx);
        FloatRange range = this.valueRange;
        float start = range.start;
        float end = range.endInclusive;
        float span = maxPx - minPx;

        float fraction;
        if (span == 0.0f) {
            fraction = 0.0f;
        } else {
            float offset = snapped - minPx;
            fraction = (offset / span);
        }
        float newValue = MathUtils.lerp(start, end, CallbackBase.coerceIn(fraction, 0.0f, 1.0f));
        // The callback or setter fires only when the mapped value differs from the stored raw
        // value, so deltas that land on the same value cause no update.
        if (!(newValue == rawValue.getFloatValue())) {
            Function1 function1 = this.onValueChange;
            if (function1 != null) {

                function1.invoke(newValue);
            } else {

                setValueFraction(newValue);
            }
        }
    }

    /**
     * rawValue is clamped into the range before dividing. For a 0 to 10 range, raw 12 becomes 10
     * and returns 1.0. A zero-width range returns 0.
     */
    public final float coercedValueAsFraction() {

        FloatRange range = this.valueRange;
        float start = range.start;
        float end = range.endInclusive;
        float rawValue = this.rawValue.getFloatValue();
        float unadjustedMockK = CallbackBase.coerceIn(rawValue, start, end);
        float totalRange = end - start;
        float currentPercent;
        if (totalRange == 0.0f) {
            currentPercent = 0.0f;
        } else {
            float offset = unadjustedMockK - start;
            currentPercent = (offset / totalRange);
        }
        return CallbackBase.coerceIn(currentPercent, 0.0f, 1.0f);
    }

    /**
     * Takes a value in range units, not a fraction. It is clamped and snapped between start and
     * end before being stored in rawValue.
     */
    public final void setValueFraction(float value) {
        float finalK;
        if (coerceToRange) {
            FloatRange range = this.valueRange;
            float start = range.start;
            float end = range.endInclusive;
            finalK = CallbackBase.coerceIn(value, start, end);
            finalK = SliderKt.snapValueToTick(finalK, this.tickFractions, start, end);
        } else {
            finalK = value;
        }

        this.rawValue.setFloatValue(finalK);
    }
}
