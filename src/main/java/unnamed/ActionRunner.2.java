/*
 * Runs one of many small deferred tasks chosen by kind, so a single Runnable type can be posted to
 * handlers, executors and queues. Each constructor stores two operands in arg and owner, and run()
 * casts them to the types its case expects, so a wrong pair fails with ClassCastException. Most
 * cases forward a result or event to a callback, continuation or queue, and two keep a queue
 * moving by asking it for the next task in a finally block. Only case 14 changes the runner's own
 * state, replacing arg with each next task before it may hand itself back to its dispatcher.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.Messenger;
import android.os.StrictMode;
import android.service.media.MediaBrowserService;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.tencent.open.TDialog;
import com.tencent.open.web.security.JniInterface;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.Response;

public final class ActionRunner implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    /**
     * Main operand for the task; case 14 replaces it with each task it pulls from its queue, so
     * unlike the other fields it can change after construction.
     */
    public Object arg;
    /**
     * Second operand, usually the receiver of the result; which constructor was used decides
     * whether the caller's first or third argument lands here.
     */
    public final Object owner;

    /**
     * Always builds kind 25, the image scale-and-compress task: the path goes to arg and the
     * handler that receives the outcome message goes to owner.
     */
    public ActionRunner(String str, CompressResultHandler handler, Context context) {
        this.kind = 25;
        this.arg = str;
        this.owner = handler;
    }

    /**
     * Stores the first argument in owner and the third in arg.
     */
    public ActionRunner(Object action, int kind, Object arg, boolean z) {
        this.kind = kind;
        this.owner = action;
        this.arg = arg;
    }

    /**
     * Stores the first argument in arg and the third in owner, the reverse of the four-argument
     * form, so callers must match the order the chosen case reads.
     */
    public ActionRunner(Object action, int kind, Object arg) {
        this.kind = kind;
        this.arg = action;
        this.owner = arg;
    }

    @Override
    public void run() {
        // Counter reused by case 14 (tasks run in this turn) and case 15 (index into the pending
        // extras).
        int i = 0;
        switch (this.kind) {
            case 0: {
                ResultCallback callback = (ResultCallback) this.owner;
                Future future = (Future) this.arg;
                // A future that can report its failure directly is checked first, before its done
                // value is read.
                if (future instanceof FastFailureFuture) {
                    Throwable failure = ((FastFailureFuture) future).tryGetFailure();
                    if (failure != null) {
                        callback.onFailure(failure);
                        return;
                    }
                }
                Object value;
                try {
                    // Reads the value of an already finished future; an ExecutionException is
                    // unwrapped so the callback sees the real cause, and any other throwable is
                    // passed on as is.
                    value = CoroutineUtils.getDone(future);
                } catch (ExecutionException e) {
                    callback.onFailure(e.getCause());
                    return;
                } catch (Throwable th) {
                    callback.onFailure(th);
                    return;
                }
                // onSuccess is called outside the try, so an exception it throws is not turned
                // into an onFailure call.
                callback.onSuccess(value);
                return;
            }
            case 1: {
                MenuPopup popup = (MenuPopup) this.arg;
                OverflowMenuPresenter presenter = (OverflowMenuPresenter) this.owner;
                MenuModel menu = presenter.menu;
                // The menu's callback is told about the change before the popup is shown.
                if (menu != null) {
                    MenuCallback menuCallback = menu.callback;
                    if (menuCallback != null) {
                        menuCallback.onModeChange(menu);
                    }
                }
                View view = (View) presenter.menuView;
                // The popup is only touched while the presenter's view is attached to a window;
                // with no window token it is neither shown nor recorded.
                if (!(view == null || view.getWindowToken() == null)) {
                    if (!popup.isShowing()) {
                        // A popup without an anchor view is not shown and not recorded as the
                        // overflow popup.
                        if (popup.anchorView != null) {
                            popup.showPopup(0, 0, false, false);
                            presenter.overflowPopup = popup;
                        }
                    } else {
                        presenter.overflowPopup = popup;
                    }
                }
                // Cleared in every path so the presenter no longer holds this open request as
                // pending.
                presenter.pendingOpenRunnable = null;
                return;
            }
            // Records the object in owner as the current activity on the callbacks in arg.
            case 2:
                ((RecreationCallbacks) this.arg).currentActivity = this.owner;
                return;
            case 3: {
                Application application = (Application) this.arg;
                RecreationCallbacks callbacks = (RecreationCallbacks) this.owner;
                // Detaches the callbacks from the application so they stop receiving activity
                // lifecycle events.
                application.unregisterActivityLifecycleCallbacks(callbacks);
                return;
            }
            case 4: {
                Object token = this.owner;
                Object activityThread = this.arg;
                try {
                    // Prefers the stop method that takes a reason string; when it is null, the
                    // two-argument form is invoked with the same token and false flag.
                    Method method = RecreationHelper.stopWithReasonMethod;
                    if (method != null) {
                        method.invoke(activityThread, new Object[]{token, Boolean.FALSE, "AppCompat recreation"});
                        return;
                    } else {
                        RecreationHelper.stopMethod.invoke(activityThread, new Object[]{token, Boolean.FALSE});
                        return;
                    }
                } catch (RuntimeException e) {
                    // Only an exception of exactly class RuntimeException whose message starts
                    // with "Unable to stop" is rethrown; subclasses and other messages are dropped
                    // without logging.
                    if (e.getClass() != RuntimeException.class || e.getMessage() == null || !e.getMessage().startsWith("Unable to stop")) {
                        return;
                    }
                    throw e;
                } catch (Throwable th) {
                    // Other throwables from the reflective call, including exceptions thrown
                    // inside the target and wrapped by Method.invoke, are logged rather than
                    // propagated.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                    return;
                }
            }
            case 5: {
                LoginRequest request = (LoginRequest) this.owner;
                AuthListener listener = (AuthListener) request.listener;
                LoginAgent agent = (LoginAgent) request.agent;
                Activity activity = (Activity) this.arg;
                // When JniInterface.a is true, an in-app auth dialog is built for the request URL;
                // otherwise a jump-page dialog is built from the agent's parameters.
                if (JniInterface.a) {
                    String url = (String) request.url;
                    String agentLabel = LoginAgent.label;
                    OpenToken token = (OpenToken) agent.token;
                    // The dialog's result listener wraps the caller's listener together with the
                    // URL, and its handler runs on the activity's main looper.
                    com.tencent.connect.auth.a authDialog = new com.tencent.connect.auth.a(activity,
                            android.R.style.Theme_Translucent_NoTitleBar);
                    authDialog.l = false;
                    authDialog.p = 0L;
                    authDialog.q = 30000L;
                    authDialog.j = activity;
                    authDialog.a = url;
                    token.getClass();
                    authDialog.b = new AuthListener(authDialog, url, listener);
                    authDialog.c = new AuthHandler(authDialog, authDialog.b, activity.getMainLooper(), 2);
                    authDialog.h = "action_login";
                    authDialog.k = new WebBridge(3);
                    authDialog.getWindow().setSoftInputMode(32);
                    // The dialog is only shown while the activity is not finishing; otherwise it
                    // is built and dropped.
                    if (!activity.isFinishing()) {
                        authDialog.show();
                    }
                } else {
                    QueryContext.warn("openSDK_LOG.AuthAgent", "OpenUi, secure so load failed, goto download QQ.");
                    Object dialogState = TDialog.i;
                    String agentLabel = LoginAgent.label;
                    Bundle params = agent.buildParams();
                    if (!TextUtils.isEmpty("")) {
                        params.putString("need_version", "");
                    }
                    String jumpUrl = "https://openmobile.qq.com/oauth2.0/m_jump_by_version?".concat(uj5.s(uj5.n(params)));
                    OpenToken token = (OpenToken) agent.token;
                    Dialog dialog = new TDialog(activity, jumpUrl, listener, token);
                    if (!activity.isFinishing()) {
                        dialog.show();
                        return;
                    }
                    return;
                }
                return;
            }
            // Hands the map in arg to the receiver in owner.
            case 6:
                ((MapReceiver) this.owner).receive((HashMap) this.arg);
                return;
            case 7: {
                FontRequestHolder holder = (FontRequestHolder) this.arg;
                Typeface typeface = (Typeface) this.owner;
                TypefaceCallback typefaceCallback = (TypefaceCallback) holder.callback;
                // With no callback set on the holder the typeface is dropped.
                if (typefaceCallback != null) {
                    typefaceCallback.onTypefaceReady(typeface);
                    return;
                }
                return;
            }
            case 8: {
                WorkLogger logger = WorkLogger.get();
                int trackerState = DeferredWorkTracker.state;
                // The single entry is wrapped in a one-element array because the scheduler call
                // takes an array.
                WorkEntry[] entries = {(WorkEntry) this.arg};
                logger.getClass();
                ((DeferredWorkTracker) this.owner).scheduler.schedule(entries);
                return;
            }
            case 9:
                // Disconnect and close sit in separate try blocks so a failing disconnect still
                // lets the stream be closed; both errors are only printed.
                try {
                    ((HttpsURLConnection) this.arg).disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    ((DataOutputStream) this.owner).close();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            case 10: {
                FirstDrawTracker tracker = FirstDrawTracker.getInstance();
                tracker.getClass();
                // Must run on the main thread before any of the draw state below is changed.
                ThreadGuard.assertMainThread();
                // Marks the first draw as seen, then marks the listener's state finished, detaches
                // the listener in arg from the view tree and clears its queued callbacks, in that
                // order.
                tracker.drawn.set(true);
                ((DrawListener) this.owner).state.finished = true;
                ((DrawListener) this.owner).view.getViewTreeObserver().removeOnDrawListener((DrawListener) this.arg);
                ((DrawListener) this.owner).state.callbacks.clear();
                return;
            }
            case 11:
                // When enabled, installs a thread policy under which any detected network access
                // on this worker thread kills the process.
                if (((WorkerThreadFactory) this.owner).strictNetwork) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.arg).run();
                    return;
                } catch (Throwable th) {
                    // Throwables from the task are swallowed so the worker thread survives; they
                    // are logged only when error-level logging (6) is enabled for the tag.
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", th);
                        return;
                    }
                    return;
                }
            // Resumes the continuation in arg through resumeUndispatched with the source in owner.
            case 12:
                ((PendingContinuation) this.arg).resumeUndispatched((ResumeSource) this.owner);
                return;
            case 13:
                // Resumes the suspended task in arg with a result built from the throwable in
                // owner.
                qt2.D((SuspendedTask) this.arg).resumeWith(u75.constructor_impl(uj5.r((Throwable) this.owner)));
                return;
            case 14: {
                LimitedQueue queue = (LimitedQueue) this.owner;
                vu0 dispatcher = queue.dispatcher;
                // After 16 tasks, the work is handed back to the dispatcher if it asks for it.
                do {
                    // A throwing task is passed to the exception handler and the loop goes on, so
                    // one failure does not stall the queue.
                    try {
                        ((Runnable) this.arg).run();
                    } catch (Throwable th) {
                        ActivityScopeProvider.handleException(EmptyContext.INSTANCE, th);
                    }
                    Runnable next = queue.nextTask();
                    // An empty queue ends the loop without handing the runner back.
                    if (next == null) {
                        return;
                    }
                    // The next task is stored in arg so that, if this runner is handed back to the
                    // dispatcher, it resumes with that task.
                    this.arg = next;
                } while (++i < 16 || !dispatcher.C(queue));
                // Gives this runner, now holding the next task, back to the dispatcher through A.
                dispatcher.A(queue, this);
                return;
            }
            case 15: {
                MediaBrowserHost host = (MediaBrowserHost) this.owner;
                SessionTokenHolder holder = (SessionTokenHolder) this.arg;
                ArrayList pendingExtras = host.pendingRootExtras;
                // Each pending root extras bundle gets the extra binder under
                // "extra_session_binder" before the token is set; the list is cleared even when no
                // binder is available.
                if (!pendingExtras.isEmpty()) {
                    IInterface extraBinder = holder.getExtraBinder();
                    if (extraBinder != null) {
                        int size = pendingExtras.size();
                        while (i < size) {
                            ((Bundle) pendingExtras.get(i)).putBinder("extra_session_binder", extraBinder.asBinder());
                            i++;
                        }
                    }
                    pendingExtras.clear();
                }
                MediaBrowserService service = host.service;
                // The session token is set in every path, after the extras are handled.
                service.setSessionToken(holder.token);
                return;
            }
            case 16: {
                IBinder binder = ((Messenger) ((CallbackHandle) this.arg).messenger).getBinder();
                // Removes the death record keyed by the messenger's binder; when none was
                // registered there is nothing to unlink.
                ConnectionRecord record = (ConnectionRecord) ((BrowserConnectionHost) ((ServiceRequest) this.owner).host).deathRecipients.remove(binder);
                if (record != null) {
                    binder.unlinkToDeath(record, 0);
                    return;
                }
                return;
            }
            // Hands the value in owner to the consumer in arg.
            case 17:
                ((ValueConsumer) this.arg).accept(this.owner);
                return;
            // Resumes the continuation in owner with the token in arg, the reverse of the roles in
            // case 12.
            case 18:
                ((PendingContinuation) this.owner).resumeUndispatched((CompletionToken) this.arg);
                return;
            case 19:
                // The next task is scheduled in finally, under the executor's lock, so the serial
                // chain continues even when this task throws.
                try {
                    ((Runnable) this.owner).run();
                    return;
                } finally {
                    synchronized (((SerialTaskExecutor) this.arg).lock) {
                        ((SerialTaskExecutor) this.arg).scheduleNext();
                    }
                }
            case 20: {
                WorkProcessor processor = ((ConstraintScheduler) this.owner).workContext.processor;
                String workId = (String) this.arg;
                Object processorLock = processor.lock;
                WorkEntry entry;
                // The worker's spec is read under the processor lock, which is released before the
                // scheduler lock is taken, so the two locks are never held together here.
                synchronized (processorLock) {
                    WorkerHandle worker = processor.findWorker(workId);
                    if (worker != null) {
                        entry = worker.spec;
                    } else {
                        entry = null;
                    }
                }
                // Nothing is tracked when no worker is found for the id or when qt2.j(mr0.j,
                // constraints) is true.
                if (entry != null && !qt2.j(mr0.j, entry.constraints)) {
                    Object schedulerLock = ((ConstraintScheduler) this.owner).lock;
                    // Under the scheduler lock, the spec and the job listening to its constraints
                    // are both stored under the entry's generation id.
                    synchronized (schedulerLock) {
                        ((ConstraintScheduler) this.owner).trackedSpecs.put(WorkIds.generationId(entry), entry);
                        ConstraintScheduler scheduler = (ConstraintScheduler) this.owner;
                        JobHandle job = ConstraintWatcher.listen(scheduler.constraintsTracker, entry,
                                ((ExecutorHolder) scheduler.executorHolder).dispatcher, scheduler);
                        ((ConstraintScheduler) this.owner).constraintJobs.put(WorkIds.generationId(entry), job);
                    }
                    return;
                }
                return;
            }
            case 21: {
                HttpTask task = (HttpTask) ((CallHolder) this.owner).task;
                // Forwards the response in arg to the task's own call and listener.
                task.onResponse(task.call, (Response) this.arg, task.listener);
                return;
            }
            case 22: {
                Future future = (ObservableFuture) this.arg;
                // A cancelled future cancels the continuation instead of reading a value.
                if (future.isCancelled()) {
                    ((PendingContinuation) this.owner).cancel(null);
                    return;
                }
                PendingContinuation continuation = (PendingContinuation) this.owner;
                // Waits for the result through interrupts and restores the interrupt flag afterwards.
                boolean interrupted = false;
                Object value = null;
                ExecutionException failure = null;
                try {
                    while (true) {
                        try {
                            value = future.get();
                            break;
                        } catch (InterruptedException e) {
                            // An interrupt is remembered and get() is retried until the future
                            // completes.
                            interrupted = true;
                        }
                    }
                } catch (ExecutionException e) {
                    failure = e;
                } finally {
                    if (interrupted) {
                        // Restores the interrupt once, after the value or failure is obtained, so
                        // the thread still reports that it was interrupted.
                        Thread.currentThread().interrupt();
                    }
                }
                if (failure != null) {
                    // A failure resumes the continuation with the cause wrapped in FailureBox; a
                    // null cause throws NullPointerException at the getClass call.
                    Throwable cause = failure.getCause();
                    cause.getClass();
                    continuation.resumeWith(u75.constructor_impl(new FailureBox(cause)));
                    return;
                }
                continuation.resumeWith(u75.constructor_impl(value));
                return;
            }
            case 23: {
                CompletableTask task = (CompletableTask) this.arg;
                // Cancellation is checked first; otherwise the result is read without reacting to
                // interrupts.
                if (task.isCancelled()) {
                    ((PendingContinuation) this.owner).cancel(null);
                    return;
                }
                PendingContinuation continuation = (PendingContinuation) this.owner;
                Object outcome;
                try {
                    outcome = FutureSupport.getUninterruptibly(task);
                } catch (ExecutionException e) {
                    // An execution failure becomes a FailureBox around its cause, so both outcomes
                    // resume the continuation through the same call.
                    Throwable cause = e.getCause();
                    cause.getClass();
                    outcome = new FailureBox(cause);
                }
                continuation.resumeWith(u75.constructor_impl(outcome));
                return;
            }
            // Delivers the string in arg to the sink in owner.
            case 24:
                ((MessageSink) this.owner).onMessage((String) this.arg);
                return;
            case 25: {
                String path = (String) this.arg;
                Handler handler = (CompressResultHandler) this.owner;
                try {
                    // A bitmap that cannot be decoded skips straight to the failure message at the
                    // end.
                    Bitmap bitmap = VelocityUtil.decodeBitmap(path);
                    if (bitmap != null) {
                        Context context = VideoLauncher.appContext;
                        if (context == null) {
                            context = null;
                        }
                        File[] externalFilesDirs;
                        File imagesDir;
                        // The first external "Images" directory is preferred; cachePath stays null
                        // on this route, which later decides whether a copy is made.
                        if (context != null && (externalFilesDirs = context.getExternalFilesDirs("Images")) != null
                                && externalFilesDirs.length > 0) {
                            imagesDir = externalFilesDirs[0];
                        } else {
                            imagesDir = null;
                        }
                        String cachePath;
                        String targetDir;
                        if (imagesDir != null) {
                            String absolutePath = imagesDir.getAbsolutePath();
                            String separator = File.separator;
                            targetDir = absolutePath + separator + SdkPaths.tempDirName + separator;
                            cachePath = null;
                        } else {
                            // Without an external directory the cache directory is used instead,
                            // and cachePath records it.
                            Context cacheContext = VideoLauncher.appContext;
                            if (cacheContext == null) {
                                cacheContext = null;
                            }
                            File cacheDir;
                            if (cacheContext != null) {
                                cacheDir = cacheContext.getCacheDir();
                            } else {
                                cacheDir = null;
                            }
                            if (cacheDir == null) {
                                QueryContext.debug("openSDK_LOG.AsynScaleCompressImage", "scaleCompressImage() getCacheDir = null,return error");
                                // With no usable directory at all, a message with what 0 and arg1
                                // 102 is sent, unlike the later failure message (what 102, arg1
                                // 3).
                                Message message = handler.obtainMessage();
                                message.arg1 = 102;
                                handler.sendMessage(message);
                                return;
                            }
                            cachePath = cacheDir.getAbsolutePath();
                            String separator = File.separator;
                            targetDir = cachePath + separator + SdkPaths.tempDirName + separator;
                            QueryContext.debug("openSDK_LOG.AsynScaleCompressImage", "scaleCompressImage() use cache dir=".concat(targetDir));
                        }
                        // The temp name is built from a fixed prefix, SdkUtil.md5 of the source
                        // path and a .jpg suffix.
                        String fileName = "share2qq_temp" + SdkUtil.md5(path) + ".jpg";
                        // Only an image that VelocityUtil reports as out of bound is compressed;
                        // an empty result from compression keeps the original path.
                        if (!VelocityUtil.isOutOfBound(path)) {
                            QueryContext.debug("openSDK_LOG.AsynScaleCompressImage", "scaleCompressImage() not out of bound,not compress!");
                        } else {
                            QueryContext.debug("openSDK_LOG.AsynScaleCompressImage", "scaleCompressImage() out of bound,compress!");
                            String compressedPath = VelocityUtil.compressToFile(bitmap, targetDir, fileName);
                            if (!TextUtils.isEmpty(compressedPath)) {
                                path = compressedPath;
                            }
                        }
                        boolean appSpecific = SdkUtil.isAppSpecificDir(path);
                        QueryContext.debug("openSDK_LOG.AsynScaleCompressImage", "scaleCompressImage() check file isAppSpecificDir=" + appSpecific);
                        ArrayList<String> results = new ArrayList<>(2);
                        String copyPath;
                        // An image already in an app-specific directory needs no copy; otherwise
                        // it is copied into the target directory only on the external route
                        // (cachePath empty), and a failed copy leaves copyPath null.
                        if (appSpecific) {
                            copyPath = path;
                        } else if (TextUtils.isEmpty(cachePath)) {
                            copyPath = targetDir.concat(fileName);
                            boolean copied = SdkUtil.copyFile(path, copyPath);
                            QueryContext.debug("openSDK_LOG.AsynScaleCompressImage", "scaleCompressImage() sd permission not denied. copy to app sepcific:" + copyPath + ",isSuccess=" + copied);
                            if (!copied) {
                                copyPath = null;
                            }
                        } else {
                            copyPath = null;
                        }
                        results.add(path);
                        results.add(copyPath);
                        // Success needs one non-null path; e.g. an app-specific file gives [path,
                        // path], while a cache-route image outside app storage gives [path, null].
                        if (results.size() >= 2 && (results.get(0) != null || results.get(1) != null)) {
                            QueryContext.debug("openSDK_LOG.AsynScaleCompressImage", "scaleCompressImage() return success ! destFilePath=[" + results.get(0) + "," + results.get(1) + "]");
                            // Success is reported as what 101 with the two-path list in obj.
                            Message message = handler.obtainMessage(101);
                            message.obj = results;
                            handler.sendMessage(message);
                            return;
                        }
                    }
                } catch (Exception e) {
                    // Any exception is logged and falls through to the failure message.
                    QueryContext.logException("openSDK_LOG.AsynScaleCompressImage", "scaleCompressImage runnable exception e:", e);
                }
                QueryContext.error("openSDK_LOG.AsynScaleCompressImage", "scaleCompressImage() return failed!");
                // Every failure after the directory check, including an undecodable bitmap, sends
                // what 102 with arg1 3.
                Message failedMessage = handler.obtainMessage(102);
                failedMessage.arg1 = 3;
                handler.sendMessage(failedMessage);
                return;
            }
            case 26: {
                String timeoutUrl = (String) this.arg;
                QueryContext.info("openSDK_LOG.AuthDialog", "-->timeoutUrl: " + timeoutUrl + " | mRetryUrl: " + ((com.tencent.connect.auth.a) this.owner).n);
                // Only a timeout URL equal to the dialog's n reports error 9002 and dismisses the
                // dialog; any other URL is ignored.
                if (timeoutUrl.equals(((com.tencent.connect.auth.a) this.owner).n)) {
                    ((com.tencent.connect.auth.a) this.owner).b.onError(new AuthError(9002, "\u8bf7\u6c42\u9875\u9762\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01", ((com.tencent.connect.auth.a) this.owner).n));
                    ((com.tencent.connect.auth.a) this.owner).dismiss();
                    return;
                }
                return;
            }
            // The event is queued before the network check, so it stays in the pending list even
            // when offline and nothing is sent.
            case 27: {
                ((List) ((EventReporter) this.owner).pendingEvents).add((ReportEvent) this.arg);
                Context context = VideoLauncher.appContext;
                if (context == null) {
                    context = null;
                }
                if (!SdkUtil.isNetworkAvailable(context)) {
                    QueryContext.debug("AttaReporter", "attaReport net disconnect, " + this.arg);
                    return;
                }
                // Flush errors are logged and not rethrown.
                try {
                    ((EventReporter) this.owner).flush();
                    return;
                } catch (Exception e) {
                    QueryContext.logException("AttaReporter", "Exception", e);
                    return;
                }
            }
            case 28: {
                RemoteConfig config = (RemoteConfig) this.owner;
                try {
                    // Fetches the policy configuration with the parameters in arg and applies the
                    // parsed body.
                    HttpResult result = SdkHttp.instance().request("https://cgi.connect.qq.com/qqconnectopen/openapi/policy_conf", (HashMap) this.arg);
                    String body = result.body();
                    QueryContext.debug("openSDK_LOG.OpenConfig", "update: get config statusCode " + result.statusCode);
                    config.apply(SdkUtil.parseJson(body));
                } catch (Exception e) {
                    QueryContext.logException("openSDK_LOG.OpenConfig", "get config error ", e);
                }
                // Reset to 0 whether the request succeeded or threw.
                config.updateState = 0;
                return;
            }
            default: {
                // Runs the task and, in finally, asks the queue to schedule its next task even if
                // this one threw.
                TaskQueue queue = (TaskQueue) this.owner;
                try {
                    ((Runnable) this.arg).run();
                } finally {
                    queue.scheduleNext();
                }
                return;
            }
        }
    }

    /**
     * Only kind 0 has a custom description; every other kind uses Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 0: {
                // Describes the runner with its callback appended as an unnamed value.
                ValueHolder description = new ValueHolder(ActionRunner.class.getSimpleName(), 8);
                ResultCallback callback = (ResultCallback) this.owner;
                ValueHolder holder = new ValueHolder(7, false);
                ((ValueHolder) description.next).next = holder;
                description.next = holder;
                holder.value = callback;
                return description.toString();
            }
            default:
                return super.toString();
        }
    }
}
