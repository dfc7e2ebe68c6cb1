/*
 * Detects a long press for each gesture type and view tag pair. handle keeps one LongTapState per
 * key in states, records the DOWN position and posts a delayed main-thread message. The handler
 * fires the callback when that message arrives if the finger has not moved 15 pixels or more and
 * the press has not already fired. MOVE past the threshold, UP and CANCEL withdraw the pending
 * message, and release or releaseAll drop states and flush their queues. handle returns true on
 * every path.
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
 * longTap 手势：按下后在 duration 内未移动超过阈值则触发回调。
 */
@ClassMetadata(value = {0, 1, 305, 57})
public class LongTapGesture implements GestureHandler, GestureLifecycle {

    /**
     * 长按定时延迟消息
     */
    private final static int DELAY_DURATION = 1;

    // Bound to the main looper whatever thread builds it, so the callback runs on the main thread.
    @ClassMetadata(value = {0, 1, 305, 31})
    public final static class LongTapHandler extends Handler {

        // Weak, so a queued message does not keep a state alive; if the state has been collected,
        // get returns null and the message is ignored.
        public final WeakReference<LongTapState> stateRef;
        public final String key;
        public final int viewTag;

        public LongTapHandler(LongTapState longTapState, String key, int viewTag) {
            super(Looper.getMainLooper());  // 指定主线程Looper
            this.stateRef = new WeakReference<>(longTapState);
            this.key = key;
            this.viewTag = viewTag;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == DELAY_DURATION) {
                LongTapState st = stateRef.get();
                // Fires at most once per press: fired is set before calling back and is cleared
                // only by the next DOWN, and a press marked moved never fires.
                if (st != null && !st.moved && !st.fired) {
                    st.fired = true;
                    GestureCallback callback = st.callback;
                    if (callback != null) {
                        callback.onGesture();
                    }
                }
            }
        }
    }


    @ClassMetadata(value = {0, 1, 305, 678})
    public static class LongTapState {
        //用于延迟事件Handle
        public Handler handler;
        // Milliseconds to wait; a value of zero or less means DOWN schedules nothing, so the long
        // tap never fires.
        public int duration = 500;
        public boolean fired;
        public float startX;
        public float startY;
        public boolean moved;
        //回调方法
        public GestureCallback callback;

        private LongTapState() {}
    }

    public final Map<String, LongTapState> states = new HashMap<>();

    @Override
    public boolean supports(String gestureType) {
        return "longTap".equals(gestureType);
    }

    /**
     * @param gestureType  用于生成状态键的标识
     * @param selector     选择器标识
     * @param viewTag      视图 tag
     * @param params       交互配置，如 duration
     * @param callback     长按触发时的回调
     */
    @Override
    public boolean handle(String gestureType, String selector, int viewTag, Map<String, Object> params, Map<String, Object> extras, GestureCallback callback) {
        String mainKey = GestureKeys.keyOf(gestureType, viewTag);
        LongTapState st = states.get(mainKey);
        if (st == null) {
            st = new LongTapState();
            st.handler = createHandler(st, gestureType, viewTag);
            states.put(mainKey, st);
        }
        // The stored callback is replaced on every call, so the timer invokes the one passed with
        // the latest event.
        st.callback = callback;

        if (params != null) {
            Object durationObj = params.get("duration");
            if (durationObj != null) {
                // 500 is handed to ParseUtils.toInt as the fallback; when the key is absent the
                // previous duration is kept.
                st.duration = ParseUtils.toInt(String.valueOf(durationObj), 500);
            }
        }

        MotionEvent rawEvent = MotionEventReader.read(extras);
        // With no MotionEvent there is no press to time, so the callback runs at once and the
        // event counts as consumed.
        if (rawEvent == null) {
            if (callback != null) {
                callback.onGesture();
            }
            return true;
        }

        int action = rawEvent.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            st.fired = false;
            st.moved = false;
            st.startX = rawEvent.getRawX();
            st.startY = rawEvent.getRawY();
            // 开始计时长按
            if (st.duration > 0) {
                st.handler.removeMessages(DELAY_DURATION);
                st.handler.sendEmptyMessageDelayed(DELAY_DURATION, st.duration);
            }
            return true;
        }

        if (action == MotionEvent.ACTION_MOVE) {
            float curX = rawEvent.getRawX();
            float curY = rawEvent.getRawY();
            float dx = Math.abs(curX - st.startX);
            float dy = Math.abs(curY - st.startY);
            // Either axis alone cancels: from a start of (100, 100), a move to (110, 116) gives dy
            // = 16, at least 15, so the press is marked moved and its timer withdrawn; moved stays
            // set until UP, CANCEL or the next DOWN.
            if (dx >= 15f || dy >= 15f) {
                st.moved = true;
                st.handler.removeMessages(DELAY_DURATION);
            }
            return true;
        }

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // 手指抬起或取消，移除长按定时延迟消息
            st.handler.removeMessages(DELAY_DURATION);
            st.startX = 0f;
            st.startY = 0f;
            st.moved = false;
            // fired is left as is and reset on the next DOWN; the stored callback is dropped after
            // each press.
            st.callback = null;
        }

        return true;
    }

    private Handler createHandler(LongTapState longTapState, String key, int viewTag) {
        return new LongTapHandler(longTapState, key, viewTag);
    }

    @Override
    public void release(String gestureType, int viewTag) {
        LongTapState st = states.remove(GestureKeys.keyOf(gestureType, viewTag));
        if (st != null) {
            if (st.handler != null) {
                // A null token removes every pending message on this handler, so a released view
                // cannot fire later.
                st.handler.removeCallbacksAndMessages(null);
                st.callback = null;
            }
        }
    }

    @Override
    public void releaseAll(String gestureType) {
        String prefix = GestureKeys.prefixOf(gestureType);
        Iterator<Map.Entry<String, LongTapState>> it = states.entrySet().iterator();
        // Removing through the iterator lets the map change while it is walked; every key starting
        // with the gesture type's prefix is released.
        while (it.hasNext()) {
            Map.Entry<String, LongTapState> e = it.next();
            if (e.getKey() != null && e.getKey().startsWith(prefix)) {
                LongTapState st = e.getValue();
                if (st != null) {
                    if (st.handler != null) {
                        st.handler.removeCallbacksAndMessages(null);
                        st.callback = null;
                    }
                }
                it.remove();
            }
        }
    }
}
