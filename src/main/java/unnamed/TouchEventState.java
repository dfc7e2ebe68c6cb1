/*
 * Captures one touch event's state at construction. Classification, button state and meta state
 * come from the current MotionEvent, or are 0 when there is none. actionType turns the masked
 * action into an int code, refined by two-finger-swipe and pinch classification. Without a
 * MotionEvent, actionType is derived from the pointer list instead.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;

import java.util.List;

public final class TouchEventState {

    public final List pointers;

    public final uq5 eventSource;

    public int actionType;

    public final int classification;

    public final int buttonState;

    public final int metaState;

    public TouchEventState(List pointers, uq5 eventSource) {
        this.pointers = pointers;
        this.eventSource = eventSource;

        MotionEvent event = currentEvent();
        // getClassification exists only from API 29, so older devices record 0.
        classification = Build.VERSION.SDK_INT >= 29 && event != null ? event.getClassification() : 0;
        MotionEvent event2 = currentEvent();
        buttonState = event2 != null ? event2.getButtonState() : 0;
        MotionEvent event3 = currentEvent();
        metaState = event3 != null ? event3.getMetaState() : 0;

        MotionEvent event4 = currentEvent();
        int actionType;

        if (event4 != null) {
            // These classification checks apply only from API 34; below that both flags stay
            // false.
            boolean isTwoFingerSwipe = Build.VERSION.SDK_INT >= 34 && event4.getClassification() == 3;
            boolean isPinch = Build.VERSION.SDK_INT >= 34 && event4.getClassification() == 5;
            // Codes: down 1, up 2, move and hover move 3, hover enter 4, hover exit 5, scroll 6. A
            // pinch maps pointer down to 7, move or hover move to 8, and pointer up to 9. A
            // two-finger swipe overrides pinch, giving 10 for down or pointer down, 11 for move or
            // hover move, and 12 for up or pointer up. Cancel and anything else give 0.
            switch (event4.getActionMasked()) {
                case MotionEvent.ACTION_DOWN /* 0 */:
                    actionType = isTwoFingerSwipe ? 10 : 1;
                    break;
                case MotionEvent.ACTION_UP /* 1 */:
                    actionType = isTwoFingerSwipe ? 12 : 2;
                    break;
                case MotionEvent.ACTION_MOVE /* 2 */:
                    actionType = isTwoFingerSwipe ? 11 : isPinch ? 8 : 3;
                    break;
                case MotionEvent.ACTION_CANCEL /* 3 */:
                default:
                    actionType = 0;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN /* 5 */:
                    actionType = isTwoFingerSwipe ? 10 : isPinch ? 7 : 1;
                    break;
                case MotionEvent.ACTION_POINTER_UP /* 6 */:
                    actionType = isTwoFingerSwipe ? 12 : isPinch ? 9 : 2;
                    break;
                case MotionEvent.ACTION_HOVER_MOVE /* 7 */:
                    actionType = isTwoFingerSwipe ? 11 : isPinch ? 8 : 3;
                    break;
                case MotionEvent.ACTION_SCROLL /* 8 */:
                    actionType = 6;
                    break;
                case MotionEvent.ACTION_HOVER_ENTER /* 9 */:
                    actionType = 4;
                    break;
                case MotionEvent.ACTION_HOVER_EXIT /* 10 */:
                    actionType = 5;
                    break;
            }
        } else {
            // Starts at 3 and takes the first pointer that passes vi4.v (2) or else vi4.t (1),
            // checking v before t for each pointer; an empty list stays 3.
            actionType = 3;
            for (Object pointer : pointers) {
                ls4 current = (ls4) pointer;
                if (vi4.v(current)) {
                    actionType = 2;
                    break;
                } else if (vi4.t(current)) {
                    actionType = 1;
                    break;
                }
            }
        }

        this.actionType = actionType;
    }

    /** Current Android MotionEvent, or null if no event source. */
    public final MotionEvent currentEvent() {
        uq5 current = this.eventSource;
        // Reads the event through the source's d field, cast to u27, and that object's b field.
        return current != null ? (MotionEvent) ((u27) current.d).b : null;
    }
}
