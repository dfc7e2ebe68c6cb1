/*
 * Runnable that either tears down or sets up a media controller for a session, chosen by kind.
 * Kind 0 removes the session's entry from the controllers map and cancels its pending controller
 * future. If that future has already finished, kind 0 releases the built controller instead, and
 * it then clears the session's service listener. Any other kind creates a controller on the main
 * looper only if the map has no entry yet. It then records the future and registers a completion
 * callback, and it always installs a new service listener.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.session.MediaSessionService;

import java.util.HashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class MediaControllerTask implements Runnable {
    public final int kind;
    public final MediaSessionService service;
    public final SessionHandle controllerHolder;

    public MediaControllerTask(MediaSessionService mediaSessionService, SessionHandle session, int i) {
        this.kind = i;
        this.service = mediaSessionService;
        this.controllerHolder = session;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        MediaSessionService mediaSessionService = this.service;
        switch (kind) {
            case 0:
                {
                    int serviceIndex = MediaSessionService.i;
                    HashMap hashMap = mediaSessionService.c(null).controllers;
                    SessionHandle session = this.controllerHolder;
                    ControllerEntry remove = (ControllerEntry) hashMap.remove(session);
                    if (remove != null) {
                        ControllerFutureBase mediaControllerFuture = remove.future;
                        // cancel(false) returns false once the future has completed, so only then
                        // is there a controller to fetch and release; a successful cancel leaves
                        // nothing to release here.
                        if (!mediaControllerFuture.cancel(false)) {
                            MediaControllerClient result;
                            try {
                                // getDone throws if the future failed or was cancelled; the
                                // warning is logged and the listener is still cleared before
                                // returning, so both exits leave serviceListener null.
                                result = (MediaControllerClient) FutureUtils.getDone(mediaControllerFuture);
                            } catch (CancellationException | ExecutionException e) {
                                Logs.warn("MediaController future failed (so we couldn't release it)", e);
                                session.impl.serviceListener = null;
                                return;
                            }
                            result.release();
                        }
                    }
                    session.impl.serviceListener = null;
                    return;
                }
            default:
                {
                    SessionHandle session = this.controllerHolder;
                    SessionImpl impl = session.impl;
                    int serviceIndex = MediaSessionService.i;
                    NotificationManagerState manager = mediaSessionService.c(null);
                    MediaSessionService context = manager.service;
                    HashMap hashMap = manager.controllers;
                    // An existing entry means a controller is already pending or built for this
                    // session, so no second one is created; the listener is still replaced below.
                    if (!hashMap.containsKey(session)) {
                        ControllerListener listener = new ControllerListener(manager, context, session);
                        Bundle bundle = new Bundle();
                        // The extras carry this boolean flag and are copied into a new Bundle
                        // before being passed to the controller.
                        bundle.putBoolean("androidx.media3.session.MediaNotificationManager", true);
                        SessionTokenData connectionManager = impl.token;
                        connectionManager.getClass();
                        Bundle connectionHints = Bundle.EMPTY;
                        String packageName = PlatformUtils.packageName;
                        if (Looper.myLooper() == null) {
                            Looper.getMainLooper();
                        }
                        Bundle extras = new Bundle(bundle);
                        // The controller and its future are tied to the main looper, and the init
                        // task is posted to, or run on, a handler for that looper.
                        Looper mainLooper = Looper.getMainLooper();
                        mainLooper.getClass();
                        ControllerFuture controllerFuture = new ControllerFuture(mainLooper);
                        MediaControllerClient mediaController = new MediaControllerClient(context, connectionManager, extras,
                                listener, mainLooper, controllerFuture);
                        PlatformUtils.postOrRun(new Handler(mainLooper), new ControllerInitTask(controllerFuture, mediaController, 0));
                        // Storing the entry lets a later kind-0 task find and cancel this future.
                        hashMap.put(session, new ControllerEntry(controllerFuture));
                        ManagerCallback callback = new ManagerCallback(manager, controllerFuture, listener, session, 2);
                        // The callback runs on the manager's main executor when the future
                        // completes.
                        controllerFuture.addListener(manager.mainExecutor, callback);
                    }
                    impl.serviceListener = new ServiceSessionListener(mediaSessionService);
                    return;
                }
        }
    }
}
