/*
 * Lets a drag that starts on an anchor view carry on into a popup's list without lifting the
 * finger. When not forwarding, onTouch posts two delayed runnables on ACTION_DOWN and watches for
 * the pointer leaving the anchor's bounds. Once onForwardingStarted returns true, later events are
 * moved into the list's coordinates and passed on, until the list declines one or the gesture
 * ends. onTouch, cancelPendingRunnables and onViewDetachedFromWindow share the forwarding flag,
 * the pointer id and the posted runnables. Subclasses supply getPopup and onForwardingStarted.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class PopupBase implements View.OnTouchListener, View.OnAttachStateChangeListener {
    public PopupBase(View anchorView) {
        this.anchorView = anchorView;
        anchorView.setLongClickable(true);
        // Registering as attach listener lets onViewDetachedFromWindow reset the forwarding state
        // when the anchor leaves its window.
        anchorView.addOnAttachStateChangeListener(this);
        final Context context = anchorView.getContext();
        final ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        tapTimeout = ViewConfiguration.getTapTimeout();

        // Use a medium-press timeout. Halfway between tap and long-press.
        longPressTimeout = (tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {}

    @Override
    public final void onViewDetachedFromWindow(View v) {
        // The flag and pointer id are cleared so that the next touch starts in the non-forwarding
        // branch.
        forwarding = false;
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        if (tapRunnable != null) {
            anchorView.removeCallbacks(tapRunnable);
        }
    }

    /**
     * Returns the popup that touch events are forwarded to.
     *
     * @return the popup, or null if there is none
     */
    public abstract ListDecoration getPopup();

    /**
     * Called to dismiss the popup containing this view.
     * <p>
     * The default implementation dismisses the popup via {@link ListDecoration#dismiss}.
     *
     * @return {@code true}
     */
    public boolean dismissPopup() {
        final ListDecoration popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        final boolean forwarding = this.forwarding;
        // wasForwarding keeps the state on entry, so the event that ends forwarding is still
        // reported as handled by the return value.
        final boolean wasForwarding = forwarding;
        final View src = anchorView;
        final boolean handled;
        if (forwarding) {
            boolean keepForwarding = false;
            final ListDecoration popup = getPopup();
            if (popup != null && popup.isShowing()) {
                final SelectableGroup dst = popup.h();
                if (dst != null && dst.isShown()) {
                    // The copy is shifted by the anchor's screen position and back by the list's,
                    // which maps anchor-local coordinates into the list's. For example, with the
                    // anchor at (100, 200) and the list at (80, 260), an event at (10, 10) becomes
                    // (30, -50). The copy is recycled right after use.
                    final MotionEvent forwardEvent = MotionEvent.obtainNoHistory(event);
                    final int[] location = locationBuffer;
                    src.getLocationOnScreen(location);
                    forwardEvent.offsetLocation(location[0], location[1]);
                    dst.getLocationOnScreen(location);
                    forwardEvent.offsetLocation(-location[0], -location[1]);
                    final boolean handledDownEvent = dst.b(forwardEvent, activePointerId);
                    forwardEvent.recycle();

                    final int action = event.getActionMasked();
                    // Forwarding goes on only while the list accepts the event and the gesture has
                    // not ended with UP or CANCEL.
                    keepForwarding = handledDownEvent && (action != MotionEvent.ACTION_UP) && (action != MotionEvent.ACTION_CANCEL);
                }
            }
            // Stop forwarding unless the popup stays open after being asked to dismiss
            handled = keepForwarding || (!dismissPopup());
        } else {
            if (!src.isEnabled()) {
                handled = false;
            } else {
                final int action = event.getActionMasked();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        // The first pointer's id is tracked so ACTION_MOVE follows that finger
                        // even after more pointers join.
                        activePointerId = event.getPointerId(0);
                        if (tapRunnable == null) {
                            tapRunnable = new ForwardingRunnable(this, 0);
                        }
                        // Both runnables are created once and reused. Each ACTION_DOWN reposts
                        // them with the tap and medium-press delays, and ACTION_UP, ACTION_CANCEL
                        // or leaving the bounds removes them.
                        src.postDelayed(tapRunnable, tapTimeout);
                        if (longPressRunnable == null) {
                            longPressRunnable = new ForwardingRunnable(this, 1);
                        }
                        src.postDelayed(longPressRunnable, longPressTimeout);
                        handled = false;
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        final int activePointerIndex = event.findPointerIndex(activePointerId);
                        final boolean shouldForward;
                        // A negative index means the tracked pointer is not in this event, so
                        // nothing is forwarded.
                        if (activePointerIndex < 0) {
                            shouldForward = false;
                        } else {
                            final float activePointerX = event.getX(activePointerIndex);
                            final float activePointerY = event.getY(activePointerIndex);
                            final float touchSlop = this.touchSlop;
                            // The anchor's local bounds are grown by touchSlop on every side. For
                            // example, width 100 and slop 8 count x from -8 up to but not
                            // including 108 as inside; anything outside starts forwarding.
                            if (!(activePointerX >= -touchSlop) || !(activePointerY >= -touchSlop) || !(activePointerX < (float) ((src.getRight() - src.getLeft()) + touchSlop))
                                    || !(activePointerY < (float) ((src.getBottom() - src.getTop()) + touchSlop))) {
                                shouldForward = true;
                            } else {
                                shouldForward = false;
                            }
                        }
                        if (shouldForward) {
                            // The pointer strayed out of bounds
                            cancelPendingRunnables();
                            //set disallow intercept
                            src.getParent().requestDisallowInterceptTouchEvent(true);
                            final boolean didForwardingStarted = onForwardingStarted();
                            handled = didForwardingStarted;
                            break;
                        } else {
                            handled = false;
                        }
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        cancelPendingRunnables();
                        handled = false;
                        break;
                    }
                    default: {
                        handled = false;
                        break;
                    }
                }
            }
            // A synthetic ACTION_CANCEL at (0, 0) goes to the anchor, so its own touch handling
            // does not act on a gesture that now goes to the popup.
            if (handled) {
                // Forwarding started: cancel the anchor view's own touch handling
                final long eventTime = SystemClock.uptimeMillis();
                final MotionEvent cancel = MotionEvent.obtain(eventTime, eventTime,
                        MotionEvent.ACTION_CANCEL, 0, 0, 0);
                src.onTouchEvent(cancel);
                cancel.recycle();
            }
        }
        this.forwarding = handled;
        boolean shouldIntercept = handled;
        if (handled || wasForwarding) {
            shouldIntercept = true;
        }
        return shouldIntercept;
    }



    /**
     * Called to start forwarding touch events to the popup.
     *
     * @return true to start forwarding, false otherwise
     */
    public abstract boolean onForwardingStarted();

    public final void cancelPendingRunnables() {
        if (longPressRunnable != null) {
            anchorView.removeCallbacks(longPressRunnable);
        }
        if (tapRunnable != null) {
            anchorView.removeCallbacks(tapRunnable);
        }
    }

    public ForwardingRunnable tapRunnable;

    public ForwardingRunnable longPressRunnable;
    /**
     * Set on ACTION_DOWN, reset to INVALID_POINTER_ID on detach, and passed to the list with every
     * forwarded event.
     */
    public int activePointerId;

    public boolean forwarding;
    public final int tapTimeout;
    public final View anchorView;
    public final int longPressTimeout;

    public final float touchSlop;

    /**
     * Scratch array for getLocationOnScreen, filled first with the anchor's position and then with
     * the list's. Each value is read before the next call overwrites it.
     */
    public final int[] locationBuffer = new int[2];
}
