/*
 * Packs many small deferred actions into one Runnable: the int type picks which action run
 * performs, and target is cast to the class that action expects. A type paired with the wrong
 * target therefore fails with a ClassCastException. Constructors either take the type directly or
 * fix it at 23 or 24 for player-related targets. Most branches are a single call; the longer ones
 * restore saved state, load emoji font metadata, push an audio session id to two threads, step
 * spring animations for one frame, diff content-capture nodes and recreate an activity across SDK
 * levels.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.os.Trace;
import android.view.ActionMode;
import android.view.Choreographer;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentDialog;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.telnovan.huangmei.ui.acc.AccActivity;

import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;

public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    /**
     * The InternalPlayer argument is ignored; only the message is kept, under type 24.
     */
    public TaskRunnable(InternalPlayer in, QueuedMessage target) {
        type = 24;
        this.target = target;
    }

    /**
     * Nothing here checks that target matches the type; the cast in run is the first place a
     * mismatch shows.
     */
    public TaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Keeps the player as target under type 23; the int argument is ignored.
     */
    public TaskRunnable(InternalPlayer b, int unused) {
        type = 23;
        this.target = b;
    }

    /**
     * Returns early, without calling cleanUp, when no callback is registered. Otherwise it fetches
     * the font, builds a Typeface and a metadata repo from the mapped font file, and hands the
     * repo to callback.onLoaded. Any Throwable on that path, including the RuntimeExceptions
     * thrown here, goes to callback.onFailed instead. Both outcomes end in cleanUp, and each time
     * the callback is re-read under the lock and skipped if null.
     */
    private void loadEmojiMetadata() {
        final FontMetadataLoader loader = (FontMetadataLoader) target;
        synchronized (loader.lock) {
            if (loader.callback == null) return;
        }

        try {
            FontInfo result = loader.fetchFont();
            int status = result.resultCode;
            // Status 2 only passes through an empty block on the lock; it still fails the non-zero
            // check below.
            if (status == 2) {
                synchronized (loader.lock) {
                }
            }
            if (status != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
            }

            EmojiMetadataRepo repo;
            try {
                Method method = TraceHelper.traceMethod;
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");

                Context context = loader.context;
                FontInfo[] fonts = new FontInfo[]{result};
                TypefaceFactory factory = TypefaceCreator.factory;
                Trace.beginSection("TypefaceCompat.createFromFontInfo");
                Typeface typeface;
                try {
                    typeface = factory.createFromFontInfo(context, fonts, 0);
                } finally {
                    Trace.endSection();
                }

                // Both the mapped buffer and the typeface are required; if either is null, a
                // RuntimeException is thrown and reaches onFailed.
                MappedByteBuffer buffer = FileBuffers.mapFile(loader.context, result.uri);
                if (buffer == null || typeface == null)
                    throw new RuntimeException("Unable to open file.");

                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    repo = new EmojiMetadataRepo(typeface, MetadataParser.parse(buffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                // Closes the outer buildTypeface section whether or not the inner steps threw, so
                // begin and end calls stay paired.
                Method method = TraceHelper.traceMethod;
                Trace.endSection();
            }

            synchronized (loader.lock) {
                CallbackBase cb = loader.callback;
                if (cb != null) cb.onLoaded(repo);
            }
            loader.cleanUp();
        } catch (Throwable t) {
            synchronized (loader.lock) {
                CallbackBase cb = loader.callback;
                if (cb != null) cb.onFailed(t);
            }
            loader.cleanUp();
        }
    }

    @Override
    public final void run() {
        switch (type) {
            case 28: { // Cancellable
                Cancellable cancellable = (Cancellable) target;
                if (cancellable != null) cancellable.cancel(null);
                return;
            }
            case 27: { // StateHost
                StateHost host = (StateHost) target;
                SavedStateController controller = host.savedStateController;
                Bundle savedState = host.savedState;
                controller.registry.performRestore(savedState);
                host.savedState = null;
                return;
            }
            case 26: // FontMetadataLoader
                loadEmojiMetadata();
                return;
            case 25: // Disposable
                ((Disposable) target).dispose();
                return;
            // markProcessed(true) runs in finally, so the message is marked even if its handler
            // throws. A PlayerError is then logged and reported, while any other exception
            // propagates out of run.
            case 24: { // QueuedMessage
                QueuedMessage message = (QueuedMessage) this.target;
                try {
                    synchronized (message) {
                    }
                    try {
                        message.target.handleMessage(message.type, message.payload);
                    } finally {
                        message.markProcessed(true);
                    }
                } catch (PlayerError error) {
                    Checks.warn("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error);
                    ErrorReporter.report(error);
                }
                return;
            }
            case 23: { // InternalPlayer
                EventCollector collector = ((InternalPlayer) this.target).eventCollector;
                collector.sendEvent(collector.currentEventTime(), 1034, new EventAction(12));
                return;
            }
            case 22: { // PlayerImpl
                PlayerImpl player = (PlayerImpl) this.target;
                ThreadedValue sessionIdState = player.sessionIdState;
                Context context = player.context;
                String deviceName = PlatformInfo.deviceName;
                // A returned -1 is stored as 0, so the id compared and published below is never
                // -1.
                int audioSessionId = AudioManagers.get(context).generateAudioSessionId();
                if (audioSessionId == -1) {
                    audioSessionId = 0;
                }

                // Reads the current id from the copy that belongs to the calling thread. On the
                // app looper it uses appValue; otherwise it passes the playback-looper test to
                // Checks.checkState and reads playbackValue.
                Looper looper = Looper.myLooper();
                Object current;
                if (looper == ((HandlerWrapper) sessionIdState.appHandler).handler.getLooper()) {
                    current = sessionIdState.appValue;
                } else {
                    Checks.checkState(looper == ((HandlerWrapper) sessionIdState.playbackHandler).handler.getLooper());
                    current = sessionIdState.playbackValue;
                }

                // Nothing is sent when the id is unchanged; e.g. a -1 result mapped to 0 while the
                // current value is already 0 ends here.
                if (((Integer) current).intValue() != audioSessionId) {
                    Integer sessionId = (Integer) (sessionIdState.playbackValue = audioSessionId);
                    ValueUpdateTask update = new ValueUpdateTask(sessionIdState, sessionId, 0);
                    HandlerWrapper appHandler = (HandlerWrapper) sessionIdState.appHandler;
                    // The update for the app thread is posted only while that looper's thread is
                    // alive.
                    if (appHandler.handler.getLooper().getThread().isAlive()) {
                        appHandler.post(update);
                    }

                    HandlerWrapper internalHandler = player.internalPlayer.handler;
                    // Message 40 carries the new id and goes to the front of the internal queue;
                    // the pooled wrapper is recycled only after its Message has been sent.
                    PooledMessage pooled = internalHandler.obtainMessageArgs(40, audioSessionId, 0);
                    Handler handler = internalHandler.handler;
                    Message msg = pooled.message;
                    handler.sendMessageAtFrontOfQueue(msg);
                    pooled.recycle();
                }
                return;
            }
            case 21: // ScheduledOwner
                ((ScheduledOwner) this.target).signal.trigger();
                return;
            case 20: { // PlaybackController
                PlaybackController controller = (PlaybackController) this.target;
                // Message 10 is sent only when the feature is enabled in settings, the SDK is 32
                // or higher, the feature state exists and is active, and a player is attached;
                // otherwise this does nothing.
                if (controller.settings.featureEnabled && Build.VERSION.SDK_INT >= 32) {
                    FeatureState state = controller.featureState;
                    if (state != null && state.active) {
                        InternalPlayer player = controller.player;
                        if (player != null) {
                            player.handler.obtainMessage(10, null).sendToTarget();
                            return;
                        }
                    }
                }
                return;
            }
            case 19: // CompletionHandle
                ((CompletionHandle) this.target).complete(null);
                return;
            case 18: { // RegisteredListener
                RegisteredListener listener = (RegisteredListener) this.target;
                // The released flag makes this run once: a second call skips both the unregister
                // and the removal. A listener with a null handler is still removed from its owner.
                if (!listener.released) {
                    ListenerHandler handler = listener.handler;
                    if (handler != null) {
                        handler.unregister(listener.key);
                    }

                    listener.owner.listeners.remove(listener);
                    listener.released = true;
                }
                break;
            }
            case 17: { // PlaybackTracker
                PlaybackTracker tracker = (PlaybackTracker) this.target;
                long idleTime = tracker.idleTimeMs;
                // 300000 ms is five minutes. Once idle time reaches it, the session is flagged for
                // reset and the counter restarts at 0; e.g. 299999 does nothing, while 300000
                // triggers.
                if (idleTime >= 300000L) {
                    PlaybackSession session = (PlaybackSession) tracker.holder.value;
                    session.needsReset = true;
                    tracker.idleTimeMs = 0L;
                }
                break;
            }
            case 16: { // EventCollector
                EventCollector collector = (EventCollector) this.target;
                collector.sendEvent(collector.currentEventTime(), 1028, new EventAction(22));
                collector.listeners.release();
                break;
            }
            case 15:
                ComponentDialog.d((ComponentDialog) this.target);
                return;
            case 14: { // OneShotRunner
                OneShotRunner runner = (OneShotRunner) this.target;
                Runnable action = runner.action;
                // The action runs at most once and is cleared only after it returns, so if it
                // throws it stays set and a later run tries it again.
                if (action != null) {
                    action.run();
                    runner.action = null;
                }

                return;
            }
            case 13:
                ((CarouselLayoutManager) this.target).p0();
                return;
            case 12: {
                ThreadBoundWorker worker = (ThreadBoundWorker) this.target;
                // Dispatches only when run on the worker's own thread; from any other thread the
                // task does nothing.
                if (Thread.currentThread() == worker.thread) {
                    worker.dispatch(-1, new TypedAction(26));
                }
                return;
            }
            case 11:
                ((ScheduledJob) this.target).runJob();
                return;
            case 10: {
                StateWatcher watcher = (StateWatcher) this.target;
                if (watcher.options.enabled) {
                    watcher.owner.player.updateState(3, false);
                    return;
                }
                return;
            }
            case 9: {
                PendingCounter counter = (PendingCounter) this.target;
                Object lock = counter.lock;
                // Decrements the pending count under the lock unless closed. Reaching exactly 0
                // calls complete, e.g. 1 becomes 0. Going below 0, e.g. 0 becomes -1, records an
                // IllegalStateException in error instead. The nested synchronized re-enters the
                // monitor already held.
                synchronized (lock) {
                    if (!counter.closed) {
                        long remaining = counter.pendingCount - 1L;
                        counter.pendingCount = remaining;
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                IllegalStateException error = new IllegalStateException();
                                synchronized (counter.lock) {
                                    counter.error = error;
                                }
                            } else {
                                counter.complete();
                            }
                        }
                    }

                    return;
                }
            }
            case 8: {
                // Steps every registered animation once for this frame, then reposts itself while
                // any remain.
                FrameAnimationHandler handler = (FrameAnimationHandler) ((FrameAnimationHandler) this.target).dispatcher.owner;
                long frameTime = SystemClock.uptimeMillis();
                ArrayList animations = handler.animations;
                long currentTime = SystemClock.uptimeMillis();

                for (int i = 0; i < animations.size(); i++) {
                    BaseAnimation animation = (BaseAnimation) animations.get(i);
                    if (animation != null) {
                        SimpleMap delayedStartTimes = handler.delayedStartTimes;
                        // An animation whose delayed start time is at or after now is skipped this
                        // frame. Once that time has passed, the entry is dropped and the animation
                        // steps normally.
                        Long startTime = (Long) delayedStartTimes.get(animation);
                        if (startTime != null) {
                            if (startTime >= currentTime) {
                                continue;
                            }
                            delayedStartTimes.remove(animation);
                        }

                        long lastFrameTime = animation.lastFrameTime;
                        // A zero lastFrameTime marks the first frame: it only records the time and
                        // reapplies the current value, with no physics step.
                        if (lastFrameTime == 0L) {
                            animation.lastFrameTime = frameTime;
                            animation.setValue(animation.value);
                        } else {
                            animation.lastFrameTime = frameTime;
                            float durationScale = FrameAnimationHandler.getInstance().durationScale;
                            // Elapsed time is divided by the duration scale, e.g. 16 ms at scale 2
                            // gives 8 ms. A scale of 0 gives Integer.MAX_VALUE ms, a step far
                            // longer than any frame.
                            long deltaTime = durationScale == 0.0F ? 2147483647L : (long) ((frameTime - lastFrameTime) / durationScale);
                            // Every animation in the list is treated as a SpringAnim from here on.
                            SpringAnim springAnimation = (SpringAnim) animation;
                            boolean endRequested = springAnimation.endRequested;
                            float pendingPosition = springAnimation.pendingPosition;
                            boolean finished;
                            // An end request applies any pending target first, then snaps straight
                            // to the final position with zero velocity and finishes.
                            if (endRequested) {
                                if (pendingPosition != Float.MAX_VALUE) {
                                    springAnimation.spring.finalPosition = pendingPosition;
                                    springAnimation.pendingPosition = Float.MAX_VALUE;
                                }

                                springAnimation.value = (float) springAnimation.spring.finalPosition;
                                springAnimation.velocity = 0.0F;
                                springAnimation.endRequested = false;
                                finished = true;
                            } else {
                                SpringModel model = springAnimation.spring;
                                float value = springAnimation.value;
                                float velocity = springAnimation.velocity;
                                float newValue;
                                // Float.MAX_VALUE in pendingPosition means no pending target.
                                if (pendingPosition != Float.MAX_VALUE) {
                                    // Advance half the frame towards the old target, then the rest towards the new one
                                    long halfDelta = deltaTime / 2L;
                                    // E.g. a 16 ms frame becomes two 8 ms steps, and the second
                                    // starts from the first step's value and velocity.
                                    MassState halfState = model.update(value, velocity, halfDelta);
                                    SpringModel updated = springAnimation.spring;
                                    updated.finalPosition = springAnimation.pendingPosition;
                                    springAnimation.pendingPosition = Float.MAX_VALUE;
                                    MassState state = updated.update(halfState.value, halfState.velocity, halfDelta);
                                    newValue = state.value;
                                    springAnimation.value = newValue;
                                    springAnimation.velocity = state.velocity;
                                } else {
                                    MassState state = model.update(value, velocity, deltaTime);
                                    newValue = state.value;
                                    springAnimation.value = newValue;
                                    springAnimation.velocity = state.velocity;
                                }

                                // Clamps the value to at least minValue and at most
                                // Float.MAX_VALUE.
                                float clamped = springAnimation.value = Math.min(springAnimation.value = Math.max(newValue, springAnimation.minValue), Float.MAX_VALUE);
                                float currentVelocity = springAnimation.velocity;
                                SpringModel current = springAnimation.spring;
                                // The spring counts as settled only when its speed and its
                                // distance to the final position are both under their thresholds.
                                // It then snaps exactly to the final position with zero velocity.
                                if (!(Math.abs(currentVelocity) < current.velocityThreshold) || !(Math.abs(clamped - (float) current.finalPosition) < current.valueThreshold)) {
                                    finished = false;
                                } else {
                                    springAnimation.value = (float) springAnimation.spring.finalPosition;
                                    springAnimation.velocity = 0.0F;
                                    finished = true;
                                }
                            }

                            // Every stepped animation, finished or not, gets its clamped value
                            // pushed through setValue.
                            animation.setValue(animation.value = Math.max(animation.value = Math.min(animation.value, Float.MAX_VALUE), animation.minValue));
                            if (finished) {
                                ArrayList endListeners = animation.endListeners;
                                animation.running = false;
                                FrameAnimationHandler instance = FrameAnimationHandler.getInstance();
                                instance.delayedStartTimes.remove(animation);
                                ArrayList instanceAnimations = instance.animations;
                                // The slot is set to null rather than removed, so the index-based
                                // loop above keeps its place; listDirty marks the list for
                                // compaction after the pass.
                                int index = instanceAnimations.indexOf(animation);
                                if (index >= 0) {
                                    instanceAnimations.set(index, null);
                                    instance.listDirty = true;
                                }

                                animation.lastFrameTime = 0L;
                                for (int j = 0; j < endListeners.size(); j++) {
                                    if (endListeners.get(j) != null) {
                                        throw ErrorFactory.listenerError(j, endListeners);
                                    }
                                }

                                // Removing from the end backwards keeps the indices of entries not
                                // yet checked unchanged.
                                for (int j = endListeners.size() - 1; j >= 0; j--) {
                                    if (endListeners.get(j) == null) {
                                        endListeners.remove(j);
                                    }
                                }
                            }
                        }
                    }
                }

                // Nulls left by finished animations are compacted only after the pass. On SDK 33
                // and above, the scale watcher is unregistered once no animations remain.
                if (handler.listDirty) {
                    for (int i = animations.size() - 1; i >= 0; i--) {
                        if (animations.get(i) == null) {
                            animations.remove(i);
                        }
                    }

                    if (animations.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        handler.scaleWatcher.unregister();
                    }

                    handler.listDirty = false;
                }

                // Posting the next frame callback only while animations remain is what stops the
                // loop once all have finished.
                if (animations.size() > 0) {
                    FrameProvider provider = handler.frameProvider;
                    TaskRunnable frameTask = handler.frameTask;
                    ((Choreographer) provider.choreographer).postFrameCallback(new FrameCallbackAdapter(frameTask));
                }
                return;
            }
            case 7: {
                ActionMode actionMode = ((ActionModeHost) this.target).actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }

                return;
            }
            case 6: { // ContentCaptureHelper
                ContentCaptureHelper helper = (ContentCaptureHelper) this.target;
                // The whole check runs only when capture is enabled, and measureAndLayout runs
                // before any comparison.
                boolean enabled = helper.isEnabled();
                ComposeHostView view = helper.view;
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker");

                    try {
                        view.measureAndLayout(true);
                        IntHashSet previousIds = helper.previousIds;
                        int[] elements = previousIds.elements;
                        long[] metadata = previousIds.metadata;
                        // Each metadata long packs eight one-byte slot markers. lastIndex is two
                        // below the array length; a length under 2 leaves it negative and skips
                        // the scan.
                        int lastIndex = metadata.length - 2;
                        // Visit every id in the set and queue a disappear event for nodes that are gone
                        if (lastIndex >= 0) {
                            int group = 0;

                            while (true) {
                                long slots = metadata[group];
                                // When this test fails, none of the group's slots are visited and
                                // the loop moves on to the next group.
                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    // slotCount is 8 for every group before lastIndex and 7 at
                                    // lastIndex. E.g. with lastIndex 1, group 0 scans 8 slots,
                                    // then group 1 scans 7 and ends the loop through the break
                                    // below.
                                    int slotCount = 8 - (~(group - lastIndex) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // A low byte under 128 marks an occupied slot whose id is
                                        // at elements[group * 8 + slot]; shifting by 8 moves on to
                                        // the next slot's byte.
                                        if ((0xffL & slots) < 128L) {
                                            int id = elements[(group << 3) + slot];
                                            // Ids remembered from the previous pass but absent
                                            // from the current nodes get a VIEW_DISAPPEAR event,
                                            // and the channel is signalled once for each.
                                            if (!helper.currentNodes().containsKey(id)) {
                                                helper.pendingEvents.add(new ContentCaptureEvent(id, helper.eventTime, ContentCaptureEventType.VIEW_DISAPPEAR, null));
                                                helper.eventChannel.trySend(UnitValue.INSTANCE);
                                            }
                                        }

                                        slots >>= 8;
                                    }

                                    if (slotCount != 8) {
                                        break;
                                    }
                                }

                                if (group == lastIndex) {
                                    break;
                                }

                                ++group;
                            }
                        }

                        Trace.beginSection("ContentCapture:sendAppearEvents");

                        try {
                            helper.sendAppearEvents(view.getSemanticsOwner().getRootNode(), helper.previousRoot);
                        } finally {
                            Trace.endSection();
                        }

                        // Once disappear and appear events are queued, the current nodes become
                        // the new snapshot, changes are committed and checkPending is cleared. If
                        // anything above throws, checkPending stays set.
                        helper.updateSnapshot(helper.currentNodes());
                        helper.commitChanges();
                        helper.checkPending = false;
                    } finally {
                        Trace.endSection();
                    }
                }

                return;
            }
            case 5: {
                SemanticsDelegate delegate = (SemanticsDelegate) this.target;
                Trace.beginSection("Compose:semantics:measureAndLayout");

                try {
                    delegate.view.measureAndLayout(true);
                } finally {
                    Trace.endSection();
                }

                Trace.beginSection("Compose:semantics:checkForSemanticsChanges");

                try {
                    delegate.checkForSemanticsChanges();
                } finally {
                    Trace.endSection();
                }

                // The scheduled flag is cleared only after both steps return, so an exception
                // leaves it true.
                delegate.semanticsCheckScheduled = false;
                return;
            }
            case 4: // PendingCallback
                ((PendingCallback) this.target).invoke();
                return;
            case 3: {
                ViewGroup group = ((ViewGroup) this.target);
                group.setTag((Object) null);
                group.removeAllViews();
                // 8 is View.GONE: the group loses its tag, is emptied and hidden.
                group.setVisibility(8);
                return;
            }
            case 2: {
                Activity activity = (Activity) this.target;
                // A finishing activity is left alone. From API 28 a plain recreate is used; below
                // that, the reflective path is tried first, and a missing handle or any Throwable
                // falls back to the plain recreate.
                if (!activity.isFinishing()) {
                    Handler mainHandler = RecreateHelper.mainHandler;
                    Method relaunchMethod = RecreateHelper.relaunchMethod;
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 28) {
                        activity.recreate();
                    } else {
                        // Below API 28, recreate through the activity thread when reflection is available
                        if ((sdk != 26 && sdk != 27 || relaunchMethod != null)
                                && (RecreateHelper.performStopMethod != null || RecreateHelper.performStopLegacyMethod != null)) {
                            try {
                                // Token and activity thread are read reflectively from the
                                // activity; a null for either skips to the plain recreate.
                                Object token = RecreateHelper.tokenField.get(activity);
                                if (token != null) {
                                    Object activityThread = RecreateHelper.mainThreadField.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                                        // The callbacks are registered and a task is posted to the
                                        // main handler before recreating. The second task is
                                        // posted in finally, so it is queued whether or not the
                                        // relaunch throws.
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        mainHandler.post(new DualArgTask(callbacks, 2, token));
                                        boolean needsRelaunch = sdk == 26 || sdk == 27;
                                        try {
                                            if (needsRelaunch) {
                                                // The reflective relaunch gets the token plus fixed
                                                // null, 0 and false arguments.
                                                relaunchMethod.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            mainHandler.post(new DualArgTask(application, 3, callbacks));
                                        }
                                        return;
                                    }
                                }
                            } catch (Throwable e) {
                                // fall back to a plain recreate
                            }
                        }
                        activity.recreate();
                    }
                }

                return;
            }
            case 1: { // AccActivity
                AccActivity activity = (AccActivity) target;
                activity.loadBanner((FrameLayout) activity.bannerContainer.getValue());
                return;
            }
            case 0: { // DeferredAction
                DeferredAction action = (DeferredAction) this.target;
                action.execute();
                return;
            }
            // Any type with no case of its own, including negatives and values above 28, is
            // treated as a MainThreadDisposable.
            default:
                ((MainThreadDisposable) this.target).onDispose();
                return;
        }
    }
}
