/*
 * Fires the callback on an UP that comes at least delay milliseconds after DOWN. DOWN posts a
 * delayed main-thread message whose handler marks the TouchEndState pressed. UP then calls back
 * and returns true if pressed is set, or withdraws the timer and returns false if not, and CANCEL
 * clears both without calling back. States live in states per gesture type and view tag, and each
 * handler reaches its state only through a weak reference.
 */
package com.lorradex.touch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

import com.lorradex.callback.GestureCallback;
import com.lorradex.gesture.GestureHandler;
import com.lorradex.gesture.GestureKeys;
import com.lorradex.gesture.GestureLifecycle;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.util.ParseUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * touchEnd：按下持续超过 delay 后抬起时触发回调。
 */
@ClassMetadata(value = {0, 1, 305, 21})
public class TouchEndGesture implements GestureHandler, GestureLifecycle {

    private final static int DELAY_DURATION = 1102;

    @ClassMetadata(value = {0, 1, 305, 306})
    public final static class TouchEndHandler extends Handler {

        public final WeakReference<TouchEndState> stateRef;

        public TouchEndHandler(TouchEndState touchEndState) {
            super(Looper.getMainLooper());
            this.stateRef = new WeakReference<>(touchEndState);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == DELAY_DURATION) {
                TouchEndState st = stateRef.get();
                if (st != null) {
                    // Only marks the press as long enough; the callback waits for the UP.
                    st.pressed = true;
                    this.removeMessages(DELAY_DURATION);
                }
            }
        }
    }

    @ClassMetadata(value = {0, 1, 305, 211})
    public static class TouchEndState {
        public Handler handler;
        // Milliseconds a press must last before its UP counts.
        public int delay = 500;
        public boolean pressed;

        private TouchEndState() {}
    }

    public final Map<String, TouchEndState> states = new HashMap<>();

    private static Handler createHandler(TouchEndState touchEndState) {
        return new TouchEndHandler(touchEndState);
    }

    @Override
    public boolean supports(String gestureType) {
        return "touchEnd".equals(gestureType);
    }

    @Override
    public boolean handle(String gestureType, String selector, int viewTag, Map<String, Object> params, Map<String, Object> extras, GestureCallback callback) {
        String key = GestureKeys.keyOf(gestureType, viewTag);
        TouchEndState st = states.get(key);
        if (st == null) {
            st = new TouchEndState();
            st.handler = createHandler(st);
            states.put(key, st);
        }

        if (params != null) {
            Object delayObj = params.get("delay");
            // A params map without delay resets it to 500, while a null params map keeps the
            // previous value.
            st.delay = delayObj == null ? 500 : ParseUtils.toInt(String.valueOf(delayObj), 500);
        }

        MotionEvent rawEvent = MotionEventReader.read(extras);
        // The state and delay are already stored even when no event is found.
        if (rawEvent == null) {
            return false;
        }

        int action = rawEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Replacing any pending message restarts the count from this DOWN.
            st.handler.removeMessages(DELAY_DURATION);
            st.handler.sendEmptyMessageDelayed(DELAY_DURATION, st.delay);
            return true;
        }

        if (action == MotionEvent.ACTION_UP) {
            //按下标识激活，并且关闭按下计时Handler
            if (st.pressed) {
                st.pressed = false;
                st.handler.removeMessages(DELAY_DURATION);
                if (callback != null) {
                    callback.onGesture();
                }
                return true;
            }
            st.handler.removeMessages(DELAY_DURATION);
            st.pressed = false;
            return false;
        }

        // CANCEL never fires, even after the delay has passed.
        if (action == MotionEvent.ACTION_CANCEL) {
            st.handler.removeMessages(DELAY_DURATION);
            st.pressed = false;
        }

        // MOVE and other actions leave the timer running.
        return true;
    }

    @Override
    public void release(String gestureType, int viewTag) {
        TouchEndState st = states.remove(GestureKeys.keyOf(gestureType, viewTag));
        if (st != null && st.handler != null) {
            // Drops any queued timer so a released view is not marked pressed later.
            st.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void releaseAll(String gestureType) {
        String prefix = GestureKeys.prefixOf(gestureType);
        Iterator<Map.Entry<String, TouchEndState>> it = states.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, TouchEndState> e = it.next();
            if (e.getKey() != null && e.getKey().startsWith(prefix)) {
                TouchEndState st = e.getValue();
                if (st != null && st.handler != null) {
                    st.handler.removeCallbacksAndMessages(null);
                }
                it.remove();
            }
        }
    }
}
