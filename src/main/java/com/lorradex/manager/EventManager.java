/*
 * Routes named events from callers to the gesture, motion, timer, media, lifecycle and game
 * handlers registered in the constructor, and delivers them to per-session subscriptions. Handlers
 * are kept in a list and in a name-to-handler cache that findHandler fills lazily. Subscriptions
 * live in one Subscriber per session id, and a null id is stored under the empty string. dispatch
 * runs each subscription through the condition registered for the event name and calls the handler
 * once per match. The last adViewVisible data and the latest video states are kept per session so
 * that a later subscribe can replay them. The first subscribe that can reach the activity hook
 * also registers foreground and background callbacks, which dispatch appLifecycle to every session
 * and set the timer's foreground flag.
 */
package com.lorradex.manager;

import android.os.Handler;
import android.os.Looper;

import com.lorradex.activity.ActivityHook;
import com.lorradex.api.EventBus;
import com.lorradex.api.EventCallback;
import com.lorradex.condition.Condition;
import com.lorradex.condition.ConditionRegistry;
import com.lorradex.event.EventInfo;
import com.lorradex.event.EventTypes;
import com.lorradex.meta.ClassMeta;
import com.lorradex.subscription.Subscriber;
import com.lorradex.timer.TimerHandler;
import com.lorradex.touch.LongTapGesture;
import com.lorradex.touch.TapGesture;
import com.lorradex.touch.TouchEndGesture;
import com.lorradex.touch.TouchStartGesture;
import com.lorradex.tracker.ActivityTracker;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ArgPacker;

@ClassMeta(data = {0, 1, 1868, 72})
/**
 * 事件管理中心
 */
public class EventManager implements EventBus {
    // Names seeded into the handler cache at registration; a handler that supports none of them is
    // still reachable through the list scan in findHandler.
    public static final List<String> EVENT_NAMES = Arrays.asList(
            "tap", "longTap", "touchStart", "touchEnd", "slide", "shake",
            "twist", "animateState", "Lottie://state", "timer", "tick",
            "timerState", "stateChange", "videoState", "videoProgress",
            "adViewVisible", "appLifecycle", "downloadStatus", "webViewLifeCycle",
            "gameScore", "gameResult");

    public static final Set<String> LOTTIE_STATE_EVENTS =
            new HashSet<>(Collections.singleton("Lottie://state"));

    /**
     * 单例
     */
    public static volatile EventManager instance;

    /**
     * 所有的事件处理器
     */
    public final List<EventHandler> listeners = new CopyOnWriteArrayList<>();

    /**
     * 按事件名缓存的事件处理器
     */
    public final Map<String, EventHandler> handlersByEvent = new ConcurrentHashMap<>();

    /**
     * 按会话保存的订阅
     */
    public final Map<String, Subscriber> subscribers = new ConcurrentHashMap<>();

    /**
     * 事件过滤条件
     */
    public final ConditionRegistry filters = new ConditionRegistry();

    // Last adViewVisible data per session key, replaced on every dispatch of that event and handed
    // to a new adViewVisible subscription by notifyAdViewVisible.
    public final Map<String, Map<String, Object>> adViewStates = new ConcurrentHashMap<>();
    // Per session key, maps a video state name to the data of the most recent videoState dispatch
    // carrying it; each inner map is a plain HashMap guarded by synchronizing on the map itself.
    public final Map<String, Map<String, Map<String, Object>>> videoStates = new ConcurrentHashMap<>();

    /**
     * 生命周期回调是否已注册
     */
    public final AtomicBoolean lifecycleRegistered = new AtomicBoolean(false);

    /**
     * 主线程 Handler
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 生命周期回调
     */
    public ActivityHook.ActivityHookListener lifecycleCallback;

    // Registration order matters for the cache: when two handlers support the same seeded name,
    // the later registerHandler call overwrites the entry.
    private EventManager() {
        registerHandler(new TapGesture());
        registerHandler(new LongTapGesture());
        registerHandler(new TouchStartGesture());
        registerHandler(new TouchEndGesture());
        registerHandler(new com.lorradex.touch.SlideGesture());
        registerHandler(new com.lorradex.motion.ShakeHandler());
        registerHandler(new com.lorradex.motion.TwistHandler());
        registerHandler(new com.lorradex.animation.AnimateStateHandler());
        registerHandler(new com.lorradex.lottie.LottieStateHandler());
        registerHandler(new TimerHandler(this));
        registerHandler(new com.lorradex.timer.TickHandler());
        registerHandler(new com.lorradex.timer.TimerStateHandler());
        registerHandler(new com.lorradex.state.StateChangeHandler());
        registerHandler(new com.lorradex.video.VideoStateHandler());
        registerHandler(new com.lorradex.video.VideoProgressHandler());
        registerHandler(new com.lorradex.visibility.AdViewVisibleHandler());
        registerHandler(new com.lorradex.lifecycle.AppLifecycleHandler());
        registerHandler(new com.lorradex.download.DownloadStatusHandler());
        registerHandler(new com.lorradex.webview.WebViewLifecycleHandler());
        registerHandler(new com.lorradex.game.GameScoreHandler());
        registerHandler(new com.lorradex.game.GameResultHandler());
    }

    // Double-checked locking on the volatile field: the outer check skips the lock once the
    // instance exists, and the inner check stops two racing threads from each building one.
    public static EventManager getInstance() {
        if (instance == null) {
            synchronized (EventManager.class) {
                if (instance == null) {
                    instance = new EventManager();
                }
            }
        }
        return instance;
    }

    // Null is ignored. The handler is appended to the list, then put in the cache for each seeded
    // name it supports, replacing any earlier handler for that name.
    public void registerHandler(EventHandler handler) {
        if (handler == null) return;
        listeners.add(handler);
        for (String name : EVENT_NAMES) {
            if (handler.supports(name)) {
                handlersByEvent.put(name, handler);
            }
        }
    }

    // Checks eventName first and, if no handler claims it, the fallback name; for each it tries
    // the cache, then asks every handler. A null eventName with a null or empty fallback gives
    // false, and a fallback equal to eventName is not checked twice. For example ("custom", "tap")
    // is true through the fallback when no handler supports "custom" but one is cached for "tap".
    // Unlike findHandler, matches found here are not cached.
    @Override
    public boolean isSupported(String eventName, String fallbackName) {
        if (eventName == null && (fallbackName == null || fallbackName.isEmpty())) return false;
        if (eventName != null) {
            if (handlersByEvent.containsKey(eventName)) return true;
            for (EventHandler listener : listeners) {
                if (listener.supports(eventName)) return true;
            }
        }
        if (fallbackName != null && !fallbackName.isEmpty() && !fallbackName.equals(eventName)) {
            if (handlersByEvent.containsKey(fallbackName)) return true;
            for (EventHandler listener : listeners) {
                if (listener.supports(fallbackName)) return true;
            }
        }
        return false;
    }

    // Returns false when no handler supports eventName, otherwise the handler's own result. The
    // handler gets the caller's source map unchanged and a copy of context with an EventInfo
    // stamped now, so the caller's context map is not modified.
    @Override
    public boolean handleEvent(String sessionId, String eventName, int level, Map<String, Object> source, Map<String, Object> context, EventCallback callback) {
        EventHandler handler = findHandler(eventName);
        if (handler == null) {
            return false;
        }

        Map<String, Object> payload = withEvent(context, buildEvent(eventName, source, context));
        if (source != null) {
            source.toString();
        }
        payload.toString();
        return handler.handle(sessionId, eventName, level, source, payload, callback);
    }

    // Once a handler exists for the name, adViewVisible and videoState data are recorded before
    // the subscription check. The state is therefore kept even for a session with no subscriber
    // yet and can be replayed when one subscribes.
    @Override
    public void dispatch(String sessionId, String eventName, Map<String, Object> data) {
        EventHandler handler = findHandler(eventName);
        if (handler == null) {
            return;
        }
        // Stored as a copy, and null data becomes an empty map, so later changes to the caller's
        // map don't alter what is replayed.
        if ("adViewVisible".equals(eventName)) {
            String key = sessionId == null ? "" : sessionId;
            Map<String, Object> last = data == null ? new HashMap<>() : new HashMap<>(data);
            adViewStates.put(key, last);
        }
        storeVideoState(sessionId, eventName, data);
        List<Subscriber.Subscription> list = getSubscriptions(getSubscriber(sessionId), eventName);
        if (list.isEmpty()) {
            return;
        }
        Condition filterGroup = filters.getCondition(eventName);
        // One payload, a copy of data plus the EventInfo, is built once and shared by every
        // matching subscription in the loop, so a handler that changes it changes what later
        // subscriptions see.
        EventInfo event = buildEvent(eventName, null, data);
        Map<String, Object> payload = new HashMap<>();
        if (data != null) {
            payload.putAll(data);
        }
        payload.put(EventInfo.class.getName(), event);
        for (Subscriber.Subscription subscription : list) {
            // As in the replay paths, nothing is delivered when no condition is registered.
            if (filterGroup != null && filterGroup.matches(subscription, data)) {
                // Each subscription's hash code is passed as the level argument, and a failure in
                // one call is caught so the rest of the list still runs.
                try {
                    handler.handle(sessionId, eventName, subscription.hashCode(), subscription.getParams(), payload, subscription.getCallback());
                } catch (Throwable e) {
                    e.getMessage();
                }
            }
        }
    }

    // Acts only when the handler resolved for eventName is a TimerHandler; any other handler, or
    // none, makes this a no-op. setTimerEnabled follows the same rule.
    @Override
    public void updateTimer(String sessionId, String eventName, int flags, int value) {
        EventHandler handler = findHandler(eventName);
        if (handler instanceof TimerHandler) {
            ((TimerHandler) handler).update(sessionId, flags, value);
        }
    }

    @Override
    public void setTimerEnabled(String sessionId, String eventName, int flags, boolean success) {
        EventHandler handler = findHandler(eventName);
        if (handler instanceof TimerHandler) {
            ((TimerHandler) handler).setEnabled(sessionId, flags, success);
        }
    }

    // Starts the timer only when the given id equals the timer id the handler holds for this
    // session and flags, with null on either side compared as the empty string. A null id matches
    // a null or empty current id, while "a" against "b" does nothing. stopTimer, pauseTimer and
    // resumeTimer apply the same check.
    @Override
    public void startTimer(String sessionId, String eventName, int flags, String id) {
        EventHandler handler = findHandler(eventName);
        if (handler instanceof TimerHandler) {
            TimerHandler sdkHandler = (TimerHandler) handler;
            String current = sdkHandler.getTimerId(sessionId, flags);
            String expected = id == null ? "" : id;
            String actual = current == null ? "" : current;
            if (expected.equals(actual)) {
                sdkHandler.start(sessionId, flags);
            }
        }
    }

    @Override
    public void stopTimer(String sessionId, String eventName, int flags, String id) {
        EventHandler handler = findHandler(eventName);
        if (handler instanceof TimerHandler) {
            TimerHandler sdkHandler = (TimerHandler) handler;
            String current = sdkHandler.getTimerId(sessionId, flags);
            String expected = id == null ? "" : id;
            String actual = current == null ? "" : current;
            if (expected.equals(actual)) {
                sdkHandler.stop(sessionId, flags);
            }
        }
    }

    @Override
    public void pauseTimer(String sessionId, String eventName, int flags, String id) {
        EventHandler handler = findHandler(eventName);
        if (handler instanceof TimerHandler) {
            TimerHandler sdkHandler = (TimerHandler) handler;
            String current = sdkHandler.getTimerId(sessionId, flags);
            String expected = id == null ? "" : id;
            String actual = current == null ? "" : current;
            if (expected.equals(actual)) {
                sdkHandler.pause(sessionId, flags);
            }
        }
    }

    @Override
    public void resumeTimer(String sessionId, String eventName, int flags, String id) {
        EventHandler handler = findHandler(eventName);
        if (handler instanceof TimerHandler) {
            TimerHandler sdkHandler = (TimerHandler) handler;
            String current = sdkHandler.getTimerId(sessionId, flags);
            String expected = id == null ? "" : id;
            String actual = current == null ? "" : current;
            if (expected.equals(actual)) {
                sdkHandler.resume(sessionId, flags);
            }
        }
    }

    // The subscription must be added before the replays run, since replayVideoState's posted task
    // checks that it is still registered. Lifecycle hooking is retried on each subscribe until it
    // succeeds. The last adViewVisible data is delivered synchronously on the calling thread,
    // while recorded video states are posted to the main thread.
    @Override
    public void subscribe(String id, String eventName, String filter, Map<String, Object> args, EventCallback source) {
        Subscriber subscriber = getOrCreateSubscriber(id);
        Subscriber.Subscription subscription = subscriber.subscribe(eventName, filter, args, source);
        registerLifecycleCallbacks();
        notifyAdViewVisible(id, eventName, subscription);
        replayVideoState(id, eventName, subscription);
    }



    // Lookup only; a null id maps to the empty-string key used by every per-session map here.
    private Subscriber getSubscriber(String id) {
        String key = id == null ? "" : id;
        return subscribers.get(key);
    }

    // putIfAbsent settles a race between two callers creating a Subscriber for the same key: the
    // loser drops its new instance and uses the stored one, so both add to the same Subscriber.
    private Subscriber getOrCreateSubscriber(String id) {
        String key = id == null ? "" : id;
        Subscriber subscriber = subscribers.get(key);
        if (subscriber == null) {
            subscriber = new Subscriber();
            Subscriber existing = subscribers.putIfAbsent(key, subscriber);
            if (existing != null) {
                subscriber = existing;
            }
        }
        return subscriber;
    }

    // A session with no Subscriber yields an empty immutable list, which dispatch treats as
    // nothing to deliver.
    private static List<Subscriber.Subscription> getSubscriptions(Subscriber subscriber, String eventName) {
        if (subscriber == null) return Collections.emptyList();
        return subscriber.getSubscriptions(eventName);
    }

    // SessionAware handlers are told first, each in its own try so one failure doesn't skip the
    // others, and they receive the id as given, possibly null. The three maps are then cleared
    // under the empty-string key for null. Replays already posted to the main thread find no
    // Subscriber afterwards and deliver nothing.
    public void removeSession(String id) {
        for (EventHandler listener : listeners) {
            if (listener instanceof SessionAware) {
                try {
                    ((SessionAware) listener).onSessionRemoved(id);
                } catch (Throwable e) {
                    e.getMessage();
                }
            }
        }
        subscribers.remove(id == null ? "" : id);
        adViewStates.remove(id == null ? "" : id);
        videoStates.remove(id == null ? "" : id);
    }

    // Forwards the session id and level to every SessionAware handler, catching each handler's
    // failure so the rest still run.
    public void notifySessionEvent(String id, int level) {
        for (EventHandler listener : listeners) {
            if (listener instanceof SessionAware) {
                try {
                    ((SessionAware) listener).onSessionEvent(id, level);
                } catch (Throwable e) {
                    e.getMessage();
                }
            }
        }
    }

    // Returns the cached handler, or else the first handler in registration order that supports
    // the name, caching it for next time; null when none does. eventName must not be null, because
    // ConcurrentHashMap rejects null keys and get throws NullPointerException.
    private EventHandler findHandler(String eventName) {
        EventHandler cached = handlersByEvent.get(eventName);
        if (cached != null) return cached;
        for (EventHandler listener : listeners) {
            if (listener.supports(eventName)) {
                handlersByEvent.put(eventName, listener);
                return listener;
            }
        }
        return null;
    }

    // The category comes from EventTypes.categoryOf and the timestamp is the current wall-clock
    // time in milliseconds.
    private static EventInfo buildEvent(String eventName, Map<String, Object> source, Map<String, Object> context) {
        String category = EventTypes.categoryOf(eventName);
        return new EventInfo(category, eventName, System.currentTimeMillis(), source, context);
    }

    // Copies context, or starts empty when it is null, and adds the event under the EventInfo
    // class name, the same key that dispatch and the replay paths use.
    private static Map<String, Object> withEvent(Map<String, Object> context, EventInfo event) {
        Map<String, Object> payload = context == null ? new HashMap<>() : new HashMap<>(context);
        payload.put(EventInfo.class.getName(), event);
        return payload;
    }

    // Reads only the cache entry for "timer", not the list scan, and acts only when it holds a
    // TimerHandler; failures are caught so a lifecycle callback can't throw.
    private void notifyTimer(boolean running) {
        EventHandler handler = handlersByEvent.get("timer");
        if (handler instanceof TimerHandler) {
            try {
                ((TimerHandler) handler).setAppForeground(running);
            } catch (Throwable e) {
                e.getMessage();
            }
        }
    }

    // Returns early without setting the flag when the hook can't be obtained or is null, so a
    // later subscribe tries again. compareAndSet lets only one thread add the listener, even if
    // several passed the first check together.
    private void registerLifecycleCallbacks() {
        if (lifecycleRegistered.get()) return;
        ActivityHook hook;
        try {
            hook = ActivityTracker.getInstance().getActivityHook();
        } catch (Throwable e) {
            return;
        }
        if (hook == null) return;
        if (lifecycleRegistered.compareAndSet(false, true)) {
            lifecycleCallback = new ActivityHook.ActivityHookListener() {
                @Override
                public void onCreated() {

                }

                // Foreground and background each dispatch appLifecycle to every session before
                // passing the new foreground state to the timer handler.
                @Override
                public void onForeground() {
                    dispatchAppLifecycle("foreground");
                    notifyTimer(true);
                }

                @Override
                public void onDestroyed() {

                }

                @Override
                public void onBackground() {
                    dispatchAppLifecycle("background");
                    notifyTimer(false);
                }
            };
            hook.addListener(lifecycleCallback);
        }
    }

    /**
     * 新订阅 videoState 时，在主线程补发已记录的视频状态
     */
    private void replayVideoState(String id, String eventName, Subscriber.Subscription subscription) {
        // Nothing is replayed without a stored map for the session, a callback on the subscription
        // and a condition registered for videoState.
        if (subscription == null) return;
        if (!"videoState".equals(eventName)) return;
        String key = id == null ? "" : id;
        Map<String, Map<String, Object>> map = videoStates.get(key);
        if (map == null) return;
        EventCallback target = subscription.getCallback();
        if (target == null) return;
        Condition filterGroup = filters.getCondition(eventName);
        if (filterGroup == null) return;
        Map<String, Object> started;
        Map<String, Object> playing;
        Map<String, Object> paused;
        Map<String, Object> finished;
        // The four states are read under the same lock that storeVideoState takes, giving a
        // consistent snapshot; other state names are stored but never replayed.
        synchronized (map) {
            if (map.isEmpty()) return;
            started = map.get("started");
            playing = map.get("playing");
            paused = map.get("paused");
            finished = map.get("finished");
        }
        if (started == null && playing == null && paused == null && finished == null) return;
        // Delivery runs later on the main thread, so the task first checks that this exact
        // subscription is still registered for the session; a session removed in between gets
        // nothing. States go out in the order started, playing, paused, finished, each tested
        // against the condition separately.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Subscriber currentSubscriber = getSubscriber(key);
                if (currentSubscriber == null) {
                    return;
                }
                List<Subscriber.Subscription> list = currentSubscriber.getSubscriptions(eventName);
                if (list == null || list.isEmpty() || !list.contains(subscription)) {
                    return;
                }
                deliverToSubscriber(started, subscription, filterGroup, target, eventName);
                deliverToSubscriber(playing, subscription, filterGroup, target, eventName);
                deliverToSubscriber(paused, subscription, filterGroup, target, eventName);
                deliverToSubscriber(finished, subscription, filterGroup, target, eventName);
            }
        });
    }

    // The same context map is passed for each session; dispatch copies it before adding the
    // EventInfo. Iterating the ConcurrentHashMap key set doesn't throw if sessions are added or
    // removed meanwhile, and one session's failure doesn't stop the rest.
    private void dispatchAppLifecycle(String state) {
        Map<String, Object> context = ArgPacker.mapOf("state", state);
        for (String id : subscribers.keySet()) {
            try {
                dispatch(id, "appLifecycle", context);
            } catch (Throwable e) {
                e.getMessage();
            }
        }
    }

    // Unlike dispatch, this calls the subscription's callback directly on the calling thread and
    // does not go through the event handler; the stored data must still match the condition.
    private void notifyAdViewVisible(String id, String eventName, Subscriber.Subscription subscription) {
        if (subscription == null) return;
        if (!"adViewVisible".equals(eventName)) return;
        String key = id == null ? "" : id;
        Map<String, Object> last = adViewStates.get(key);
        if (last == null) return;
        Condition filterGroup = filters.getCondition(eventName);
        if (filterGroup == null) return;
        if (!filterGroup.matches(subscription, last)) return;
        EventCallback callback = subscription.getCallback();
        if (callback == null) return;
        Map<String, Object> payload = new HashMap<>(last);
        payload.put(EventInfo.class.getName(), buildEvent(eventName, null, last));
        try {
            callback.onEvent(payload);
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    // Skips a state that wasn't recorded; the payload is a fresh copy, so the callback can't
    // modify the stored map.
    private void deliverToSubscriber(Map<String, Object> value, Subscriber.Subscription subscription, Condition filterGroup, EventCallback callback, String eventName) {
        if (value == null) return;
        if (!filterGroup.matches(subscription, value)) return;
        Map<String, Object> payload = new HashMap<>(value);
        payload.put(EventInfo.class.getName(), buildEvent(eventName, null, value));
        try {
            callback.onEvent(payload);
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    // Only videoState data with a non-null state value is recorded, keyed by that value's string
    // form. Any state other than started clears playing, paused and finished before storing
    // itself, while started replaces only its own entry. For example started, playing, paused
    // leaves {started, paused}; a later finished leaves {started, finished}; a new started then
    // keeps finished.
    private void storeVideoState(String id, String eventName, Map<String, Object> context) {
        if (!"videoState".equals(eventName)) {
            return;
        }
        if (context == null) {
            return;
        }
        Object value = context.get("state");
        if (value == null) {
            return;
        }
        String state = String.valueOf(value);
        String key = id == null ? "" : id;
        Map<String, Map<String, Object>> map = videoStates.get(key);
        // putIfAbsent makes concurrent first writers for a session share one map, so the lock
        // below always guards the same object.
        if (map == null) {
            map = new HashMap<>();
            Map<String, Map<String, Object>> existing = videoStates.putIfAbsent(key, map);
            if (existing != null) {
                map = existing;
            }
        }
        synchronized (map) {
            if (!"started".equals(state)) {
                map.remove("playing");
                map.remove("paused");
                map.remove("finished");
            }
            map.put(state, new HashMap<>(context));
        }
    }
}
