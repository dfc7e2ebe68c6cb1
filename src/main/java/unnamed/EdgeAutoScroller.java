/*
 * Touch listener that scrolls a list while the finger is near a view edge. onTouch turns each down
 * or move position into per-axis velocities with computeScrollDelta and stores them in the shared
 * ScrollState. If no run is active and canScrollFurther allows the vertical direction, it starts
 * an ActionRunner, either at once or after the tap timeout. Up and cancel call updateScroll, which
 * records elapsed ramp time in ScrollState. In every per-axis array, index 0 is horizontal and
 * index 1 is vertical.
 */
package unnamed;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

import java.util.WeakHashMap;

public final class EdgeAutoScroller implements View.OnTouchListener {
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    public final ListViewWrapper target;
    public ActionRunner scrollRunnable;
    public boolean pressed;
    /**
     * Set when a run starts. While it is set, onTouch will not start another run.
     */
    public boolean active;
    public boolean enabled;
    /**
     * Cleared on ACTION_DOWN. Set after the first start in a gesture so that later starts skip the
     * delay.
     */
    public boolean started;
    /**
     * While this is set, updateScroll only clears active.
     */
    public boolean animating;
    public final ScrollState velocityTracker;
    public final AccelerateInterpolator interpolator;
    public final ListViewWrapper listView;
    /**
     * Edge zone size as a fraction of the view size per axis. A value of 0.2 makes the outer 20
     * percent at each end active.
     */
    public final float[] relativeEdges;
    /**
     * Pixel cap on the edge zone. Float.MAX_VALUE leaves it uncapped.
     */
    public final float[] maxEdges;
    /**
     * Multiplied by the target size to give the velocity at full edge strength.
     */
    public final float[] accelerationRate;
    /**
     * Lower bound on the magnitude of any nonzero result of computeScrollDelta.
     */
    public final float[] minVelocity;
    /**
     * Upper bound on the magnitude of computeScrollDelta's result.
     */
    public final float[] maxVelocity;
    public final int delayMillis;

    public EdgeAutoScroller(ListViewWrapper target) {
        ScrollState scrollState = new ScrollState();
        scrollState.startTime = Long.MIN_VALUE;
        scrollState.lastTime = -1L;
        scrollState.downTime = 0L;
        this.velocityTracker = scrollState;
        this.interpolator = new AccelerateInterpolator();
        this.relativeEdges = new float[]{0.0f, 0.0f};
        this.maxEdges = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.accelerationRate = new float[]{0.0f, 0.0f};
        this.minVelocity = new float[]{0.0f, 0.0f};
        this.maxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.target = target;
        float f = Resources.getSystem().getDisplayMetrics().density;
        // The value is rounded to an integer before dividing by 1000. For example, density 2.0
        // gives (int)(3150.5) / 1000 = 3.15.
        float f2 = (int) ((f * 1575.0f) + 0.5f) / 1000.0f;
        this.maxVelocity[0] = f2;
        this.maxVelocity[1] = f2;
        // With density 2.0, this gives 630 / 1000 = 0.63.
        float f3 = (int) ((f * 315.0f) + 0.5f) / 1000.0f;
        this.minVelocity[0] = f3;
        this.minVelocity[1] = f3;
        this.maxEdges[0] = Float.MAX_VALUE;
        this.maxEdges[1] = Float.MAX_VALUE;
        this.relativeEdges[0] = 0.2f;
        this.relativeEdges[1] = 0.2f;
        this.accelerationRate[0] = 0.001f;
        this.accelerationRate[1] = 0.001f;
        // The first start in a gesture waits this long. onTouch runs the runner immediately when
        // this is zero or less.
        this.delayMillis = TAP_TIMEOUT;
        ScrollState scrollState2 = this.velocityTracker;
        // updateScroll caps elapsed ramp time at maxDuration.
        scrollState2.duration = 500;
        scrollState2.maxDuration = 500;
        // listView and target refer to the same object.
        this.listView = target;
    }

    /**
     * Limits f to the range f2 to f3. The upper bound is tested first, so if f2 > f3 any value
     * above f3 returns f3.
     */
    public static float clamp(float f, float f2, float f3) {
        return f > f3 ? f3 : f < f2 ? f2 : f;
    }

    /**
     * Computes a signed velocity for axis i from touch coordinate f in a view of size f2, scaled
     * by target size f3. For example, view 1000, zone 200 and touch at 950 give far-edge strength
     * 1 - 50/200 = 0.75 and near-edge strength 0. AccelerateInterpolator's default t*t then gives
     * 0.5625. Multiplied by 0.001 * 1000, the result is 0.5625, which is then bounded by the min
     * and max velocity.
     */
    public final float computeScrollDelta(int i, float f, float f2, float f3) {
        float fClamp = clamp(this.relativeEdges[i] * f2, 0.0f, this.maxEdges[i]);
        float fComputeEdgeStrength = computeEdgeStrength(f, fClamp);
        // The distance to the far edge pulls positive and the distance to the near edge pulls
        // negative. Their difference lies between -1 and 1.
        float fComputeEdgeStrength2 = computeEdgeStrength(f2 - f, fClamp) - fComputeEdgeStrength;
        if (fComputeEdgeStrength2 < 0.0f) {
            // The interpolator is applied to the magnitude only, so the sign survives the shaping.
            fComputeEdgeStrength2 = -this.interpolator.getInterpolation(-fComputeEdgeStrength2);
            fComputeEdgeStrength2 = clamp(fComputeEdgeStrength2, -1.0f, 1.0f);
        } else if (fComputeEdgeStrength2 > 0.0f) {
            fComputeEdgeStrength2 = this.interpolator.getInterpolation(fComputeEdgeStrength2);
            fComputeEdgeStrength2 = clamp(fComputeEdgeStrength2, -1.0f, 1.0f);
        } else {
            fComputeEdgeStrength2 = 0.0f;
        }
        // Outside both edge zones there is no scroll, and min velocity is not applied.
        if (fComputeEdgeStrength2 == 0.0f) {
            return 0.0f;
        }
        float f4 = this.accelerationRate[i];
        float f5 = this.minVelocity[i];
        float f6 = this.maxVelocity[i];
        // Full-strength velocity scales with the target size.
        float f7 = f4 * f3;
        if (fComputeEdgeStrength2 > 0.0f) {
            // Any nonzero strength is raised to at least minVelocity in magnitude.
            return clamp(fComputeEdgeStrength2 * f7, f5, f6);
        }
        return -clamp((-fComputeEdgeStrength2) * f7, f5, f6);
    }

    /**
     * Strength from 0 to 1 for being within zone f2 of an edge at distance f. It is 0 when the
     * zone is zero or f >= f2, and 1 - f/f2 inside the zone (f = 50, f2 = 200 gives 0.75). A
     * negative distance, meaning the touch is past the edge, counts as full strength only while a
     * run is active.
     */
    public final float computeEdgeStrength(float f, float f2) {
        if (f2 == 0.0f || !(f < f2)) {
            return 0.0f;
        }
        if (f >= 0.0f) {
            return 1.0f - (f / f2);
        }
        if (this.active) {
            return 1.0f;
        }
        return 0.0f;
    }

    /**
     * When animating is set, this only clears active. Otherwise it stores in ScrollState the time
     * since startTime bounded to 0 through maxDuration, the delta from computeDelta at the current
     * animation time, and that time as lastTime.
     */
    public final void updateScroll() {
        if (this.animating) {
            this.active = false;
            return;
        }
        long j = AnimationUtils.currentAnimationTimeMillis();
        ScrollState scrollState = this.velocityTracker;
        int j2 = (int) (j - scrollState.startTime);
        int i = scrollState.maxDuration;
        if (j2 > i) {
            j2 = i;
        } else if (j2 < 0) {
            j2 = 0;
        }
        scrollState.elapsed = j2;
        scrollState.deltaValue = scrollState.computeDelta(j);
        scrollState.lastTime = j;
    }

    public final boolean canScrollFurther() {
        // Only the vertical direction decides. A zero deltaY means no scroll is wanted.
        int iSignum = (int) ((float) Math.signum(this.velocityTracker.deltaY));
        int iAbs = (int) Math.abs(this.velocityTracker.deltaX);
        if (iSignum == 0) {
            return false;
        }
        ListViewWrapper listViewWrapper = this.listView;
        int count = listViewWrapper.getCount();
        if (count == 0) {
            return false;
        }
        int childCount = listViewWrapper.getChildCount();
        int firstVisiblePosition = listViewWrapper.getFirstVisiblePosition();
        // Scrolling down is blocked only when the last item is attached and its bottom is within
        // the list height.
        if (iSignum > 0) {
            if (firstVisiblePosition + childCount >= count) {
                if (listViewWrapper.getChildAt(childCount - 1).getBottom() <= listViewWrapper.getHeight()) {
                    return false;
                }
            }
            return true;
        }
        if (iSignum >= 0) {
            return false;
        }
        // Scrolling up is blocked only when the first item is shown and its top is at or below 0.
        if (firstVisiblePosition <= 0) {
            if (listViewWrapper.getChildAt(0).getTop() >= 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (!this.enabled) {
            return false;
        }
        int actionMasked = motionEvent.getActionMasked();
        // The masked action codes are 0 down, 1 up, 2 move and 3 cancel. Down falls through to the
        // move handling below, and unknown actions are ignored.
        if (actionMasked != 0) {
            if (actionMasked == 1) {
                updateScroll();
                return false;
            }
            if (actionMasked != 2) {
                if (actionMasked != 3) {
                    return false;
                }
                updateScroll();
                return false;
            }
        } else {
            this.pressed = true;
            this.started = false;
        }
        // Only down and move reach this point. Each axis uses the touch position in this view and
        // the target's size.
        float x = motionEvent.getX();
        float width = view.getWidth();
        View view2 = this.target;
        float fComputeScrollDelta = computeScrollDelta(0, x, width, view2.getWidth());
        float fComputeScrollDelta2 = computeScrollDelta(1, motionEvent.getY(), view.getHeight(), view2.getHeight());
        ScrollState scrollState = this.velocityTracker;
        scrollState.deltaX = fComputeScrollDelta;
        scrollState.deltaY = fComputeScrollDelta2;
        // A new run starts only when none is active and the list can still move. The runner is
        // created once and reused.
        if (!this.active && canScrollFurther()) {
            ActionRunner actionRunner = this.scrollRunnable;
            if (actionRunner == null) {
                actionRunner = new ActionRunner(this, 4);
                this.scrollRunnable = actionRunner;
            }
            this.active = true;
            this.animating = true;
            // Later starts in the same gesture, or a zero delay, run immediately. The first start
            // of a gesture is posted to the target's animation timeline after delayMillis.
            if (this.started || this.delayMillis <= 0) {
                actionRunner.run();
            } else {
                WeakHashMap weakHashMap = ViewTagStore.viewMap;
                view2.postOnAnimationDelayed(actionRunner, this.delayMillis);
            }
            this.started = true;
            return false;
        }
        // Every path returns false, so the view still handles the event itself.
        return false;
    }
}
