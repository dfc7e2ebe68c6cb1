/*
 * Turns fling gestures into focus moves on the host's view, following the host's orientation and
 * lock. Every other gesture callback only consumes or ignores the event.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class FlingGestureListener implements GestureDetector.OnGestureListener {
    public final GestureHost host;

    public FlingGestureListener(GestureHost host) {
        this.host = host;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        GestureHost gestureHost = this.host;
        FocusHolder focusHolder = (FocusHolder) gestureHost.target;
        // A locked host ignores flings. With orientation 1 only a mostly horizontal fling counts,
        // and with orientation 2 only a mostly vertical one. A positive velocity moves focus with
        // 1, otherwise with 2; for example, orientation 1 with velocities 800 and -200 gives
        // moveFocus(1).
        if (!gestureHost.locked) {
            int i = gestureHost.orientation;
            if (i == 1) {
                if (Math.abs(f) > Math.abs(f2)) {
                    ((FocusController) focusHolder.view.getFocusOwner()).moveFocus(f > 0.0f ? 1 : 2, false);
                    return true;
                }
            } else if (i == 2 && Math.abs(f2) > Math.abs(f)) {
                ((FocusController) focusHolder.view.getFocusOwner()).moveFocus(f2 > 0.0f ? 1 : 2, false);
            }
        }
        // Returns true even when nothing moved, so every fling is reported as consumed.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }
}
