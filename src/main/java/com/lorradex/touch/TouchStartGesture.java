/*
 * Calls back delay milliseconds after a DOWN unless an UP or CANCEL comes first, and every path
 * through handle returns false. Each gesture type and view tag pair keeps a TouchStartState in
 * states with its own main-looper DelayHandler. DOWN posts a message carrying a TouchStartPayload,
 * and the handler invokes the payload's callback when the message is delivered. release and
 * releaseAll drop states and flush their queues.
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

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * touchStart：DOWN 后经过延迟触发回调，UP/CANCEL 时取消；不消费事件。
 *
 * <p>约束：无定时器；使用 Handler 延迟回调。</p>
 */
@ClassMetadata(value = {0, 1, 305, 67})
public class TouchStartGesture implements GestureHandler, GestureLifecycle {

    // Carries the callback captured at DOWN to the handler, so later handle calls cannot change
    // which callback this press invokes; key receives the gesture type and tolerance the delay.
    @ClassMetadata(value = {0, 1, 305, 713})
    public static class TouchStartPayload {
        public final GestureCallback callback;
        public final String key;
        public final int viewTag;
        public final int tolerance;

        public TouchStartPayload(GestureCallback callback, String key, int viewTag, int tolerance) {
            this.callback = callback;
            this.key = key;
            this.viewTag = viewTag;
            this.tolerance = tolerance;
        }
    }

    @ClassMetadata(value = {0, 1, 305, 256})
    public static final class DelayHandler extends Handler {

        // Holds no reference to any state; all it needs travels in the message.
        public DelayHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1101:
                    if (msg.obj instanceof TouchStartPayload) {
                        TouchStartPayload payload = (TouchStartPayload) (msg.obj);
                        if (payload.callback != null) {
                            payload.callback.onGesture();
                        }
                        // Clears any other 1101 messages still queued on this handler.
                        this.removeMessages(1101);
                    }
                    break;
            }
        }
    }

    @ClassMetadata(value = {0, 1, 305, 177})
    public static class TouchStartState {
        public Handler handler;
        public int delay = 500;

        private TouchStartState() {}
    }

    public final Map<String, TouchStartState> states = new HashMap<>();

    private static Handler createHandler() {
        return new DelayHandler();
    }

    @Override
    public boolean supports(String gestureType) {
        return "touchStart".equals(gestureType);
    }

    @Override
    public boolean handle(String gestureType, String selector, int viewTag, Map<String, Object> params, Map<String, Object> extras, GestureCallback callback) {
        String key = GestureKeys.keyOf(gestureType, viewTag);
        TouchStartState st = states.get(key);
        if (st == null) {
            st = new TouchStartState();
            st.handler = createHandler();
            states.put(key, st);
        }

        if (params != null) {
            Object delayObj = params.get("delay");
            // A params map without delay resets it to 500, while a null params map keeps the
            // previous value.
            st.delay = delayObj == null ? 500 : ParseUtils.toInt(String.valueOf(delayObj), 500);
        }

        MotionEvent rawEvent = MotionEventReader.read(extras);
        if (rawEvent == null) {
            return false;
        }

        int action = rawEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // One timer per state: a second DOWN restarts the wait from now.
            st.handler.removeMessages(1101);
            Message msg = st.handler.obtainMessage(1101, new TouchStartPayload(callback, gestureType, viewTag, st.delay));
            // With a delay of 500, lifting at 300 ms removes the message and nothing fires;
            // holding for 600 ms fires at 500 ms with the finger still down. A delay of zero or
            // less is delivered as soon as the main looper reaches it.
            st.handler.sendMessageDelayed(msg, st.delay);
            return false;
        }
        // MOVE does not cancel, so a press that drags still calls back once the delay passes.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            st.handler.removeMessages(1101);
            return false;
        }

        return false;
    }

    @Override
    public void release(String gestureType, int viewTag) {
        TouchStartState st = states.remove(GestureKeys.keyOf(gestureType, viewTag));
        if (st != null && st.handler != null) {
            // Removes the pending message and with it the payload's reference to the callback.
            st.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void releaseAll(String gestureType) {
        // The prefix match releases every view registered for this gesture type.
        String prefix = GestureKeys.prefixOf(gestureType);
        Iterator<Map.Entry<String, TouchStartState>> it = states.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, TouchStartState> e = it.next();
            if (e.getKey() != null && e.getKey().startsWith(prefix)) {
                TouchStartState st = e.getValue();
                if (st != null && st.handler != null) {
                    st.handler.removeCallbacksAndMessages(null);
                }
                it.remove();
            }
        }
    }
}
