/*
 * Runs one of five callbacks on a single argument, chosen by `kind`, each pairing the stored float
 * `value` with a `target` whose type depends on the kind. Kind 0 updates a shared BooleanRef from
 * a layout node's status and orientation and returns the inverse. Kind 1 scales a transform
 * target. Kind 2 sends a value animation. Kind 3 moves a SeekBar. Any other kind advances a
 * Tracker from frame timestamps. The two constructors differ only in parameter order.
 */
package unnamed;

import android.widget.ProgressBar;
import android.widget.SeekBar;

public final class ActionCallbacks implements ClickCallback {
    /**
     * Selects the branch in invoke; any value other than 0 to 3 falls to the Tracker branch.
     */
    public final int kind;
    public final Object target;
    public final float value;

    public ActionCallbacks(float value, Object target, int kind) {
        this.kind = kind;
        this.value = value;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        boolean z = false;
        boolean z2 = true;
        UnitValue unit = UnitValue.INSTANCE;

        switch (i) {
            case 0:
                BooleanRef booleanRef = (BooleanRef) this.target;
                LayoutNode layoutNode = (LayoutNode) obj;
                // Case 0: z is true when the node is horizontal and value is at most 30, or not
                // horizontal and value is above 30 and at most 90; a null orientation leaves z
                // false.
                boolean zSameText = ComposeKt.sameText(layoutNode.getStatus(), "waiting");
                if (layoutNode.getOrientation() != null) {
                    Orientation orientation = layoutNode.getOrientation();
                    orientation.getClass();
                    if (orientation == Orientation.Horizontal) {
                        if (this.value <= 30.0f) {
                            z = true;
                        }
                    } else if (this.value > 30.0f && this.value <= 90.0f) {
                        z = true;
                    }
                }
                // The flag stays true once set; otherwise it becomes true only when the status is
                // "waiting" and z holds. For example, value 45, vertical, status "waiting" sets it
                // true and returns false.
                if (!booleanRef.element && (!zSameText || !z)) {
                    z2 = false;
                }
                booleanRef.element = z2;
                return Boolean.valueOf(!z2);
            case 1:
                FloatRef floatRef = (FloatRef) this.target;
                AnimTarget animTarget = (AnimTarget) obj;
                animTarget.getClass();
                float fFloatValue = ((Number) floatRef.getValue()).floatValue();
                TransformTarget transformTarget = (TransformTarget) animTarget;
                transformTarget.setScale(fFloatValue);
                // The offset grows as the scale shrinks: scale 0.8 with value 100 gives offset 20,
                // and scale 1 gives offset 0.
                transformTarget.setOffset((1.0f - fFloatValue) * this.value);
                return unit;
            case 2:
                Interpolator interpolator = (Interpolator) this.target;
                // Evaluates the interpolator at value, then sends the event a ValueAnimation built
                // from that result and the same interpolator.
                Dispatcher.send((Event) obj, new ValueAnimation(((Number) CallbackBase.evaluate(this.value, interpolator)).floatValue(), interpolator));
                return unit;
            case 3:
                BooleanState booleanState = (BooleanState) this.target;
                ProgressBar bar = (SeekBar) obj;
                // the user is dragging the bar, so its position is left alone
                if (!(Boolean) booleanState.getValue()) {
                    // Treats value as a fraction: 0.42 becomes progress 42, and 1.5 is clamped to
                    // 100.
                    bar.setProgress(CallbackBase.clamp(AnimatorListenerBase.round(this.value * 100.0f), 0, 100));
                }
                return unit;
            default:
                Tracker tracker = (Tracker) this.target;
                long jLongValue = (Long) obj;
                if (!tracker.isPaused()) {
                    Timer timer = tracker.timer;
                    // Long.MIN_VALUE means no start time yet, so the first timestamp seen becomes
                    // the origin and the holder's state is set to true.
                    if (timer.getTime() == Long.MIN_VALUE) {
                        timer.setTime(jLongValue);
                        tracker.holder.state.setValue(true);
                    }
                    long time = jLongValue - timer.getTime();
                    float f = this.value;
                    // A non-zero value divides the elapsed time, so 1000 elapsed with value 2
                    // gives 500; zero leaves it unscaled and is also passed to seek as its flag.
                    if (f != 0.0f) {
                        time = AnimatorListenerBase.toLong((double) time / f);
                    }
                    // The sink is updated directly only when the tracker has no source; seek runs
                    // in both cases.
                    if (tracker.source == null) {
                        tracker.sink.update(time);
                    }
                    tracker.seek(time, f == 0.0f);
                }
                return unit;
        }
    }

    public ActionCallbacks(Object target, float value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }
}
