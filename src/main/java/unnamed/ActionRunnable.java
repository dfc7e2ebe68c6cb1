/*
 * Packs many small callbacks into one Runnable. The kind code chosen at construction picks a
 * branch of run(), and the three untyped slots carry that branch's arguments, which the branch
 * casts back to the types it expects. Most branches pass an event or result to a listener,
 * complete or fail a future, or release a resource; kinds 21 and 24 and the default branch drive a
 * worker's lifecycle. Kind 24 builds a work record, launches it, and registers a kind-21 instance
 * on the launched future, so that when the work ends the runner entry is dropped and listeners get
 * the outcome. Each kind must get arguments of the types its branch casts to, or run() throws
 * ClassCastException when it executes.
 */
package unnamed;

import android.content.Context;
import android.media.AudioTrack;
import android.media.metrics.LogSessionId;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.work.impl.WorkDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch of run(): 0 through 25 have their own case, and any other value, negative
     * or 26 and up, reaches the default worker-state branch.
     */
    public final int kind;
    /**
     * Argument slot whose meaning depends on kind; nothing checks its type until the branch for
     * that kind casts it.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds a kind-13 instance, which sends the action string with the extras bundle through the
     * target's session controller.
     */
    public ActionRunnable(SessionHost host, ActionTarget target, String action, Bundle extras) {
        this.kind = 13;
        this.first = target;
        this.second = action;
        this.third = extras;
    }

    /**
     * Kind 21, registered by enqueueWork on the launched worker future: reads the future's boolean
     * outcome, drops the runner entry for the spec's id, and tells every execution listener.
     */
    private final void notifyCompletion() {
        boolean outcome;
        WorkerTask target = (WorkerTask) first;
        TaskResult result = (TaskResult) second;
        WorkSpecRecord record = (WorkSpecRecord) third;
        target.getClass();
        try {
            // An interrupted wait or a failed future is reported to listeners as outcome true.
            outcome = ((Boolean) result.future.get()).booleanValue();
        } catch (InterruptedException | ExecutionException unused) {
            outcome = true;
        }
        WorkSpecId workSpecId;
        ArrayList arrayList;
        synchronized (target.lock) {
            workSpecId = WorkSpecs.generationalId(record.spec);
            String id = workSpecId.id;
            // Removes the entry only while it still maps to this record, so a newer record
            // registered under the same id is left in place.
            if (target.getRunner(id) == record) {
                target.removeRunner(id);
            }
            Logger.get().getClass();
            // Listeners are copied under the lock and called after it is released, so callbacks
            // run without the lock and changes to the listener set during this pass do not affect
            // it.
            arrayList = new ArrayList(target.listeners);
        }
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            ((ExecutionListener) obj).onComplete(workSpecId, outcome);
        }
    }

    /**
     * Kind 24: starts work for the target's id, or calls reportNotStarted when the spec is
     * unknown, belongs to another generation, or a runner of another generation is already active.
     */
    private final void enqueueWork() {
        WorkerTarget workerTarget = (WorkerTarget) second;
        WorkerTask workerTask = (WorkerTask) ((WorkerCollector) first).workerTask;
        workerTask.getClass();
        WorkSpecId workSpecId = workerTarget.workSpecId;
        String str = workSpecId.id;
        ArrayList arrayList = new ArrayList();
        // Loads the spec inside a database transaction; arrayList is passed to that lookup and
        // later to the new worker record.
        WorkSpec workSpec = (WorkSpec) workerTask.database.runInTransaction(new WorkerSelector(new WorkerDispatch(workerTask, arrayList, str), 23));
        // No stored spec for the id, so the request is reported as not started.
        if (workSpec == null) {
            Logger logger = Logger.get();
            workSpecId.toString();
            logger.getClass();
            workerTask.reportNotStarted(workSpecId);
            return;
        }
        synchronized (workerTask.lock) {
            boolean z;
            // Re-enters the monitor this thread already holds, which Java permits without
            // blocking.
            synchronized (workerTask.lock) {
                z = workerTask.getRunner(str) != null;
            }
            // A runner already exists for the id: a request of the same generation joins the
            // existing target set instead of starting a second runner, and any other generation is
            // rejected. E.g. with generation 2 running, a generation-2 request is added and a
            // generation-3 request gets reportNotStarted.
            if (z) {
                Set set = (Set) workerTask.idSets.get(str);
                // The first target stands for the set's generation; sets are created below holding
                // one target.
                WorkSpecId workSpecId2 = ((WorkerTarget) set.iterator().next()).workSpecId;
                if (workSpecId2.generation == workSpecId.generation) {
                    set.add(workerTarget);
                    Logger logger2 = Logger.get();
                    workSpecId.toString();
                    logger2.getClass();
                } else {
                    workerTask.reportNotStarted(workSpecId);
                }
                return;
            }
            // The stored spec is in a different generation from the requested one, so this request
            // is dropped as not started.
            if (workSpec.generation != workSpecId.generation) {
                workerTask.reportNotStarted(workSpecId);
                return;
            }
            WorkerRecord workerRecord = new WorkerRecord(workerTask.appContext, workerTask.config, workerTask.taskExecutor, workerTask, workerTask.database, workSpec, arrayList);
            WorkSpecRecord workSpecRecord = new WorkSpecRecord(workerRecord);
            TaskDispatcher dispatcher = workSpecRecord.taskExecutor.dispatcher;
            WorkJob job = Jobs.create();
            dispatcher.getClass();
            // Launches the worker step job on the executor's dispatcher combined with a fresh job;
            // the resulting future yields the Boolean that notifyCompletion reads.
            TaskResult taskResult = FutureBuilders.launchFuture(MiscUtils.plusContext(job, dispatcher), new WorkerStepperJob(workSpecRecord, null));
            // Kind 21 runs notifyCompletion; it is added as a listener on the main-thread
            // executor.
            ActionRunnable completionRunnable = new ActionRunnable(workerTask, 21, taskResult, workSpecRecord);
            MainThreadExecutor mainThreadExecutor = workerTask.taskExecutor.mainExecutor;
            taskResult.future.addListener(mainThreadExecutor, completionRunnable);
            // The runner and its one-element target set are registered while the lock is still
            // held, so the runner check above sees this record on later requests.
            workerTask.runners.put(str, workSpecRecord);
            HashSet hashSet = new HashSet();
            hashSet.add(workerTarget);
            workerTask.idSets.put(str, hashSet);
        }
        Logger logger3 = Logger.get();
        workSpecId.toString();
        logger3.getClass();
    }

    @Override // java.lang.Runnable
    public final void run() {
        // command stays null unless case 13 finds a matching available command; result and
        // stopResult are the flags the default branch stores.
        Command command = null;
        boolean result = true;
        boolean stopResult = false;
        switch (this.kind) {
            case 0:
                FloatingActionModeHelper helper = (FloatingActionModeHelper) this.first;
                ActionModeCallbackSource callbackSource = (ActionModeCallbackSource) this.second;
                ActionModeSession session = (ActionModeSession) this.third;
                // Starts a floating action mode (type 1) on the helper's view and stores it; if
                // the view returns null, the session is closed.
                if ((helper.actionMode = helper.view.startActionMode(new ActionModeCallbackWrapper(callbackSource), 1)) == null) {
                    session.close();
                }
                break;
            case 1:
                AudioTrack audioTrack = (AudioTrack) this.first;
                Handler handler = (Handler) this.second;
                final AudioReleaseCallback releaseCallback = (AudioReleaseCallback) this.third;
                // The finally block runs whether flush and release succeed or throw: it posts the
                // release callback only while the handler's thread is still alive, then decrements
                // the shared pending-release count.
                try {
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new PostedRunnable(releaseCallback, 12));
                    }
                    synchronized (AudioTrackReleaser.LOCK) {
                        int remaining = AudioTrackReleaser.pendingReleaseCount - 1;
                        AudioTrackReleaser.pendingReleaseCount = remaining;
                        // The last pending release shuts down and clears the shared executor; e.g.
                        // with two pending, the first release leaves 1 and keeps the executor, the
                        // second reaches 0 and shuts it down.
                        if (remaining == 0) {
                            ExecutorService executorService = AudioTrackReleaser.executor;
                            executorService.getClass();
                            executorService.shutdown();
                            AudioTrackReleaser.executor = null;
                        }
                    }
                }
            case 2:
                ContainerTracker containerTracker = (ContainerTracker) this.first;
                ViewGroup viewGroup = (ViewGroup) this.second;
                String str = (String) this.third;
                // Clears the tracker only if it still holds this container and tag, so a tracker
                // that has since moved on is left alone.
                if (containerTracker.container == viewGroup && CommonUtils.areEqual(containerTracker.tag, str)) {
                    containerTracker.tag = null;
                    containerTracker.container = null;
                }
                break;
            case 3:
                WorkDatabase workDatabase = (WorkDatabase) this.first;
                String str2 = (String) this.second;
                WorkManagerHandle workManager = (WorkManagerHandle) this.third;
                SpecStore specStore = workDatabase.w();
                specStore.getClass();
                str2.getClass();
                // Cancels, through the work manager, each id the spec store query returns for the
                // given id.
                for (String dependentId : (List<String>) CommonUtils.performQuery(specStore.database, true, false, new SpecQuery(str2, 2))) {
                    CancelUtils.cancel(workManager, dependentId);
                }
                return;
            case 4:
                Registry registry = (Registry) this.first;
                SessionImpl sessionImpl = (SessionImpl) this.second;
                PendingCallback pendingCallback = (PendingCallback) this.third;
                // Hands a kind-11 CallbackRunnable for the pending callback to postOrRun with the
                // session's main handler.
                HandlerUtils.postOrRun(sessionImpl.mainHandler, new CallbackRunnable(registry, 11, pendingCallback));
                return;
            case 5:
                CallHolder callHolder = (CallHolder) this.first;
                CallCallback callCallback = (CallCallback) this.second;
                HttpResponse response = (HttpResponse) this.third;
                HttpCall call = (HttpCall) callHolder.call;
                // A response that arrives after the call was canceled is reported as an
                // IOException with the message Canceled, and the response is not delivered.
                if (call.cancelToken.isCanceled()) {
                    callCallback.onFailure(call, new IOException("Canceled"));
                    return;
                } else {
                    callCallback.onResponse(call, response);
                    return;
                }
            case 6:
                CallHolder callHolder2 = (CallHolder) this.first;
                CallCallback callCallback2 = (CallCallback) this.second;
                Throwable th = (Throwable) this.third;
                // Passes the throwable to the callback together with the held call.
                callCallback2.onFailure((HttpCall) callHolder2.call, th);
                return;
            case 7:
                FragmentEffectsController effectsController = (FragmentEffectsController) this.first;
                View view = (View) this.second;
                TransitionEffect effect = (ViewTransitionEffect) this.third;
                // Ends the container's view transition for the view before marking the effect
                // complete.
                effectsController.container.endViewTransition(view);
                effect.complete();
                break;
            case 8:
                DrmEventDispatcher drmDispatcher = (DrmEventDispatcher) this.first;
                DrmEventListener drmListener = (DrmEventListener) this.second;
                Exception exception = (Exception) this.third;
                // Adds the dispatcher's window index and period id to the exception before calling
                // the listener; kind 9 does the same for event details.
                drmListener.onError(drmDispatcher.windowIndex, drmDispatcher.periodId, exception);
                break;
            case 9:
                DrmEventDispatcher drmEventDispatcher = (DrmEventDispatcher) this.first;
                ((DrmEventListener) this.second).onEventDetails(drmEventDispatcher.windowIndex, drmEventDispatcher.periodId, (EventDetails) this.third);
                break;
            case 10:
                FontProviderConfig fontConfig = (FontProviderConfig) this.first;
                CallbackBase callbackBase = (CallbackBase) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                // Any throwable, including the missing-provider case, goes to
                // callbackBase.onFailed and shuts down the executor; on success the executor stays
                // with the loader.
                try {
                    ProviderEntry entry = FontProviderUtils.findProvider(fontConfig.context);
                    if (entry == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    MetadataLoader metadataLoader = (MetadataLoader) entry.loader;
                    FontRequestLoader requestLoader = (FontRequestLoader) metadataLoader;
                    // The executor is set on the loader under the loader's lock before load() is
                    // called.
                    synchronized (requestLoader.lock) {
                        requestLoader.executor = threadPoolExecutor;
                    }
                    metadataLoader.load(new LoadCallbackWrapper(callbackBase, threadPoolExecutor));
                    return;
                } catch (Throwable th2) {
                    callbackBase.onFailed(th2);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 11:
                Context context = (Context) this.first;
                PlayerPosition player = (PlayerPosition) this.second;
                MetricsSession metricsSession = (MetricsSession) this.third;
                MediaMetricsListener metricsListener = MediaMetricsListener.create(context);
                // Without a metrics listener the branch only logs a warning and attaches nothing.
                if (metricsListener == null) {
                    LogUtils.warn("MediaMetricsService unavailable.");
                    return;
                }
                AnalyticsHub analytics = player.analytics;
                analytics.getClass();
                analytics.listenerSet.add(metricsListener);
                LogSessionId sessionId = metricsListener.getLogSessionId();
                // The listener's log session id is set on the player id while holding the metrics
                // session's monitor.
                synchronized (metricsSession) {
                    PlayerIdHolder playerId = metricsSession.playerId;
                    playerId.getClass();
                    playerId.setLogSessionId(sessionId);
                }
                break;
            case 12:
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.first;
                FutureCompleter futureCompleter = (FutureCompleter) this.second;
                ActionCallback action = (ActionCallback) this.third;
                // A set flag skips the action and leaves the completer untouched; otherwise
                // success completes it with null and any throwable fails it.
                if (atomicBoolean.get()) {
                    return;
                }
                try {
                    action.invoke();
                    futureCompleter.complete(null);
                    return;
                } catch (Throwable th3) {
                    futureCompleter.fail(th3);
                    return;
                }
            case 13:
                ActionTarget actionTarget = (ActionTarget) this.first;
                String str4 = (String) this.second;
                Bundle bundle = (Bundle) this.third;
                actionTarget.verifyThread();
                SessionController sessionController = actionTarget.controller;
                // A disconnected controller offers the empty command set, so only a predefined
                // action can pass the check below.
                Iterator it3 = (!sessionController.isConnected() ? CommandSet.EMPTY : sessionController.availableCommands).commands.iterator();
                while (it3.hasNext()) {
                    Command candidate = (Command) it3.next();
                    // Matches only commands with code 0 whose custom action string equals the
                    // requested one.
                    if (candidate.code == 0 && candidate.customAction.equals(str4)) {
                        command = candidate;
                        break;
                    }
                }
                // Sends only when the action is among the available commands or is predefined;
                // otherwise the branch returns without sending.
                if (command == null && !CommandUtils.isPredefined(str4)) {
                    return;
                }
                Command customCommand = new Command(bundle, str4);
                actionTarget.verifyThread();
                // When not connected, an already completed future holding SessionResult(-100)
                // stands in for the send.
                ResultFuture commandFuture = sessionController.isConnected() ? sessionController.sendCustomCommand(customCommand, bundle) : FutureUtils.immediateFuture(new SessionResult(-100));
                ResultHandler resultHandler = new ResultHandler(str4, 2);
                // The result handler is attached through the direct executor, on the future
                // produced above.
                commandFuture.addListener(DirectExecutor.INSTANCE, new FutureCallbackRunnable(commandFuture, 0, resultHandler));
                return;
            case 14:
                TimelineListener timelineListener = (TimelineListener) this.first;
                PeriodQueue periodQueue = (PeriodQueue) this.second;
                PeriodId periodId = (PeriodId) this.third;
                AnalyticsHub analytics2 = timelineListener.analytics;
                List list = periodQueue.getPeriods();
                QueueTracker queueTracker = analytics2.queueTracker;
                PlayerHandle playerHandle = analytics2.player;
                playerHandle.getClass();
                // Replaces the tracked queue with a copy of the current periods; playing and
                // reading are updated only for a non-empty list, e.g. playing becomes the first
                // period and reading the given id.
                queueTracker.queue = com.google.common.collect.g.copyOf(list);
                if (!list.isEmpty()) {
                    queueTracker.playing = (PeriodId) list.get(0);
                    periodId.getClass();
                    queueTracker.reading = periodId;
                }
                // A null current period is recomputed from the player, the new queue, the playing
                // period and the tracked period before the timeline update.
                if (((PeriodId) queueTracker.current) == null) {
                    queueTracker.current = QueueTracker.findCurrent(playerHandle, (com.google.common.collect.g) queueTracker.queue, (PeriodId) queueTracker.playing, (TimelinePeriod) queueTracker.period);
                }
                queueTracker.updateTimeline(playerHandle.getTimeline());
                return;
            case 15:
                SessionImpl sessionImpl2 = (SessionImpl) this.first;
                AtomicBoolean atomicBoolean2 = (AtomicBoolean) this.second;
                CountDownLatch countDownLatch = (CountDownLatch) this.third;
                PlayerListener playerListener = sessionImpl2.playerListener;
                if (playerListener != null) {
                    sessionImpl2.player.removeListener(playerListener);
                }
                // The shared flag lets stub release happen once even if several runs share it; the
                // latch counts down on every run, so a waiter is released either way.
                if (atomicBoolean2.compareAndSet(false, true)) {
                    sessionImpl2.sessionStub.release();
                    sessionImpl2.legacyStub.release();
                }
                countDownLatch.countDown();
                return;
            case 16:
                MediaButtonHandler buttonHandler = (MediaButtonHandler) this.first;
                ControllerInfo controllerInfo = (ControllerInfo) this.second;
                KeyEvent keyEvent = (KeyEvent) this.third;
                SessionImpl sessionImpl3 = (SessionImpl) buttonHandler.session;
                // Trusted controllers have the key event dispatched directly; others go through
                // the session stub as command 1 with the controller's callback.
                if (sessionImpl3.isTrustedController(controllerInfo)) {
                    sessionImpl3.dispatchMediaButton(keyEvent, false, false);
                } else {
                    SessionStub sessionStub = sessionImpl3.sessionStub;
                    ControllerCallback controllerCallback = controllerInfo.callback;
                    controllerCallback.getClass();
                    sessionStub.getClass();
                    sessionStub.dispatchCommand(1, new CommandTask(sessionStub, 0), controllerCallback, true);
                }
                // Clears the handler's pending task after this press is handled, whichever path
                // ran.
                buttonHandler.pendingTask = null;
                return;
            case 17:
                SessionImpl sessionImpl4 = (SessionImpl) this.first;
                PlayRequest playRequest = (PlayRequest) this.third;
                // A released session ignores the play request.
                if (!sessionImpl4.isReleased()) {
                    sessionImpl4.prepareForPlayback();
                    MiscUtils.handlePlayRequest(sessionImpl4.player, playRequest);
                    break;
                }
                break;
            case 18:
                ForwardingEventHandler eventHandler = (ForwardingEventHandler) this.first;
                Pair pair = (Pair) this.second;
                Exception exc = (Exception) this.third;
                // The pair supplies the window index and period id passed with the exception to
                // the source's listener; kinds 19 and 20 do the same for media details and event
                // details.
                eventHandler.source.eventListener.onError((Integer) pair.first, (PeriodId) pair.second, exc);
                return;
            case 19:
                ForwardingEventHandler eventHandler2 = (ForwardingEventHandler) this.first;
                Pair pair2 = (Pair) this.second;
                MediaDetails mediaDetails = (MediaDetails) this.third;
                eventHandler2.source.eventListener.onMediaDetails((Integer) pair2.first, (PeriodId) pair2.second, mediaDetails);
                return;
            case 20:
                ForwardingEventHandler eventHandler3 = (ForwardingEventHandler) this.first;
                Pair pair3 = (Pair) this.second;
                EventDetails eventDetails = (EventDetails) this.third;
                eventHandler3.source.eventListener.onEventDetails((Integer) pair3.first, (PeriodId) pair3.second, eventDetails);
                return;
            case 21:
                notifyCompletion();
                break;
            case 22:
                final ResultFuture sourceFuture = (ResultFuture) this.first;
                final AbstractResultFuture resultFuture = (SettableResultFuture) this.second;
                final ResultFunction function = (ResultFunction) this.third;
                Object value;
                // Maps the source future's value through the function into the result future:
                // cancellation cancels the result, an ExecutionException passes on its cause (or
                // itself when the cause is null), and runtime exceptions or errors are set as they
                // are.
                try {
                    value = FutureUtils.getDone(sourceFuture);
                } catch (CancellationException unused) {
                    resultFuture.cancel(false);
                    return;
                } catch (ExecutionException e3) {
                    Throwable cause = e3.getCause();
                    resultFuture.setException(cause == null ? e3 : cause);
                    return;
                } catch (RuntimeException | Error e) {
                    resultFuture.setException(e);
                    return;
                }
                try {
                    // A throw from the function fails the result future instead of escaping run().
                    resultFuture.set(function.apply(value));
                    return;
                } catch (Throwable th4) {
                    resultFuture.setException(th4);
                    return;
                }
            case 23:
                AbstractResultFuture settableFuture = (SettableResultFuture) this.first;
                CallbackRunnable callbackRunnable = (CallbackRunnable) this.second;
                SessionResult sessionResult = (SessionResult) this.third;
                try {
                    // A future already in the cancelled state is left alone and the callback does
                    // not run; a throw from the callback or from complete becomes the future's
                    // exception.
                    if (!(settableFuture.state instanceof CancelledState)) {
                        callbackRunnable.run();
                        settableFuture.complete(sessionResult);
                    }
                } catch (Throwable th5) {
                    settableFuture.setException(th5);
                }
                break;
            case 24:
                enqueueWork();
                break;
            case 25:
                AtomicBoolean atomicBoolean3 = (AtomicBoolean) this.first;
                FutureCompleter futureCompleter2 = (FutureCompleter) this.second;
                Callback0 callback0 = (Callback0) this.third;
                // Like kind 12, but the completer gets the callback's return value instead of
                // null.
                if (atomicBoolean3.get()) {
                    return;
                }
                try {
                    futureCompleter2.complete(callback0.invoke());
                    return;
                } catch (Throwable th6) {
                    futureCompleter2.fail(th6);
                    return;
                }
            default:
                // Applies a worker state to its record and stores in the BooleanRef the flag this
                // branch decides.
                WorkerState workerState = (WorkerState) this.first;
                BooleanRef booleanRef = (BooleanRef) this.second;
                WorkSpecRecord workSpecRecord = (WorkSpecRecord) this.third;
                if (workerState instanceof WorkerFinished) {
                    WorkResult workResult = ((WorkerFinished) workerState).result;
                    SpecStore specStore2 = workSpecRecord.specStore;
                    String workId = workSpecRecord.workId;
                    // The stored state decides the outcome; a null state gives false.
                    WorkState state = specStore2.getState(workId);
                    ProgressStore progressStore = workSpecRecord.database.v();
                    progressStore.getClass();
                    CommonUtils.performQuery(progressStore.database, false, true, new StringQuery(workId, 22));
                    if (state != null) {
                        // Only a RUNNING record applies the worker's result; a state that is
                        // neither running nor finished is interrupted with -512 and keeps true,
                        // and a finished state gives false.
                        if (state == WorkState.RUNNING) {
                            WorkSpec spec = workSpecRecord.spec;
                            if (workResult instanceof WorkSuccess) {
                                String tag = WorkRunnerLog.TAG;
                                Logger.get().getClass();
                                // Periodic work is rescheduled instead of being marked SUCCEEDED.
                                if (spec.isPeriodic()) {
                                    workSpecRecord.reschedule();
                                } else {
                                    specStore2.setState(WorkState.SUCCEEDED, workId);
                                    OutputData outputData = ((WorkSuccess) workResult).outputData;
                                    outputData.getClass();
                                    CommonUtils.performQuery(specStore2.database, false, true, new OutputUpdateTask(outputData, 11, workId));
                                    // One timestamp is shared by every dependent enqueued in this
                                    // pass.
                                    long now = System.currentTimeMillis();
                                    DependencyStore dependencyStore = workSpecRecord.dependencyStore;
                                    for (String dependentId2 : (List<String>) dependencyStore.getDependents(workId)) {
                                        // A dependent moves to ENQUEUED only while BLOCKED and
                                        // when the dependency query for it returns true; each
                                        // moved id gets the shared enqueue time and is added to
                                        // unblockedIds.
                                        if (specStore2.getState(dependentId2) == WorkState.BLOCKED && (Boolean) CommonUtils.performQuery(dependencyStore.database, true, false, new StringQuery(dependentId2, 5))) {
                                            String dependentTag = WorkRunnerLog.TAG;
                                            Logger.get().getClass();
                                            specStore2.setState(WorkState.ENQUEUED, dependentId2);
                                            specStore2.setLastEnqueueTime(now, dependentId2);
                                            workSpecRecord.unblockedIds.add(dependentId2);
                                        }
                                    }
                                }
                                result = false;
                            } else if (workResult instanceof WorkRetry) {
                                String tag = WorkRunnerLog.TAG;
                                Logger.get().getClass();
                                // A retry result interrupts with -256 and leaves the flag true.
                                workSpecRecord.interrupt(-256);
                            } else {
                                String tag = WorkRunnerLog.TAG;
                                Logger.get().getClass();
                                // Any other result finishes non-periodic work with that result;
                                // periodic work is rescheduled; the flag becomes false either way.
                                if (spec.isPeriodic()) {
                                    workSpecRecord.reschedule();
                                } else {
                                    workSpecRecord.finish(workResult);
                                }
                                result = false;
                            }
                        } else if (!state.isFinished()) {
                            workSpecRecord.interrupt(-512);
                        } else {
                            result = false;
                        }
                    } else {
                        result = false;
                    }
                    booleanRef.element = result;
                } else if (workerState instanceof WorkerFailed) {
                    // A failed worker is handled like a failure result: reschedule if periodic,
                    // else finish with a new WorkFailure; the flag is false.
                    WorkFailure failure = new WorkFailure();
                    workSpecRecord.getClass();
                    String tag = WorkRunnerLog.TAG;
                    Logger.get().getClass();
                    if (workSpecRecord.spec.isPeriodic()) {
                        workSpecRecord.reschedule();
                    } else {
                        workSpecRecord.finish(failure);
                    }
                    booleanRef.element = false;
                } else if (workerState instanceof WorkerStopped) {
                    // The flag is whatever tryStop returns for the worker's stop reason.
                    booleanRef.element = workSpecRecord.tryStop(((WorkerStopped) workerState).reason);
                } else {
                    if (!(workerState instanceof WorkerCancelled)) {
                        // A state outside the four handled types goes to noWhenBranchMatched and
                        // returns before the flag is written.
                        Errors.noWhenBranchMatched();
                        return;
                    }
                    // A cancellation with stopRequested tries to stop with -256; otherwise it is
                    // handled like a failure and the flag stays false.
                    if (((WorkerCancelled) workerState).stopRequested) {
                        stopResult = workSpecRecord.tryStop(-256);
                    } else {
                        WorkFailure failure = new WorkFailure();
                        workSpecRecord.getClass();
                        String tag = WorkRunnerLog.TAG;
                        Logger.get().getClass();
                        if (workSpecRecord.spec.isPeriodic()) {
                            workSpecRecord.reschedule();
                        } else {
                            workSpecRecord.finish(failure);
                        }
                    }
                    booleanRef.element = stopResult;
                }
                CompletionFuture completionFuture = workSpecRecord.completion;
                return;
        }
    }

    /**
     * General constructor; the first argument precedes the kind, e.g. enqueueWork builds
     * (workerTask, 21, taskResult, workSpecRecord) for notifyCompletion.
     */
    public ActionRunnable(Object obj, int i, Object obj2, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
