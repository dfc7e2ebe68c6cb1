/*
 * Recognizes a tap per gesture type and view tag with no timer. DOWN records the raw start point
 * in a TapState held in states, MOVE marks the press moved once either axis travels 15 pixels or
 * more, and UP fires the callback when the press is unmoved and ends less than 15 pixels from the
 * start. handle returns false when no MotionEvent is found or an UP is rejected, and true
 * otherwise; release and releaseAll just drop states.
 */
package com.lorradex.touch;

import android.view.MotionEvent;

import com.lorradex.callback.GestureCallback;
import com.lorradex.gesture.GestureHandler;
import com.lorradex.gesture.GestureKeys;
import com.lorradex.gesture.GestureLifecycle;
import com.lorradex.meta.ClassMetadata;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Tap 手势：在移动容忍阈值内按下并抬起时触发回调。
 *
 * <p>约束：不做延迟计时，无定时器。</p>
 */
@ClassMetadata(value = {0, 1, 305, 72})
public class TapGesture implements GestureHandler, GestureLifecycle {

    private static final float TAP_SLOP = 15f;

    @ClassMetadata(value = {0, 1, 305, 167})
    public static class TapState {
        public float startX;
        public float startY;
        public boolean moved;
        public boolean fired;

        private TapState() {}
    }

    public final Map<String, TapState> states = new HashMap<>();

    @Override
    public boolean supports(String gestureType) {
        return "tap".equals(gestureType);
    }

    @Override
    public boolean handle(String gestureType, String selector, int viewTag, Map<String, Object> params, Map<String, Object> extras, GestureCallback callback) {
        // 仅调用 toString，结果未使用
        Objects.toString(params);
        Objects.toString(extras);

        MotionEvent rawEvent = MotionEventReader.read(extras);
        // No state is created when the event is missing.
        if (rawEvent == null) {
            return false;
        }

        String key = GestureKeys.keyOf(gestureType, viewTag);
        TapState st = states.get(key);
        if (st == null) {
            st = new TapState();
            states.put(key, st);
        }

        int action = rawEvent.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // moved is not reset here; every UP or CANCEL path leaves it false, so it starts
                // clear for the next press.
                st.fired = false;
                st.startX = rawEvent.getRawX();
                st.startY = rawEvent.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float moveRawX = rawEvent.getRawX();
                float moveRawY = rawEvent.getRawY();
                if (Math.abs(moveRawX - st.startX) >= TAP_SLOP || Math.abs(moveRawY - st.startY) >= TAP_SLOP) {
                    st.moved = true;
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                float cancelRawX = rawEvent.getRawX();
                float cancelRawY = rawEvent.getRawY();
                // A cancel reported at exactly (0, 0) ends the press without a tap; any other
                // cancel is judged like an UP below and can still fire.
                if (cancelRawY == 0f && cancelRawX == 0f) {
                    st.moved = false;
                    return true;
                }
                // fall through: 坐标非零时按 UP 处理
            case MotionEvent.ACTION_UP:
                if (st.moved) {
                    st.moved = false;
                    st.startX = 0f;
                    st.startY = 0f;
                    return false;
                }

                float rawX = rawEvent.getRawX();
                float rawY = rawEvent.getRawY();
                // Strict comparison: from a start of (200, 300), an UP at (210, 312) gives dx = 10
                // and dy = 12, so the tap fires; an UP at (200, 316) gives dy = 16 and is
                // rejected.
                if (Math.abs(rawX - st.startX) < TAP_SLOP && Math.abs(rawY - st.startY) < TAP_SLOP) {
                    // fired blocks a second callback for the same press until DOWN clears it.
                    if (st.fired) {
                        return true;
                    }
                    st.fired = true;
                    st.startX = 0f;
                    st.startY = 0f;
                    if (callback != null) {
                        callback.onGesture();
                    }
                    return true;
                }

                // 超阈值：不触发 tap。
                st.moved = false;
                return false;
            // Other actions are accepted without changing state.
            default:
                return true;
        }
    }

    @Override
    public void release(String gestureType, int viewTag) {
        states.remove(GestureKeys.keyOf(gestureType, viewTag));
    }

    @Override
    public void releaseAll(String gestureType) {
        String prefix = GestureKeys.prefixOf(gestureType);
        // The prefix match removes every state of this gesture type at once.
        Iterator<Map.Entry<String, TapState>> it = states.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, TapState> e = it.next();
            if (e.getKey() != null && e.getKey().startsWith(prefix)) {
                it.remove();
            }
        }
    }
}
