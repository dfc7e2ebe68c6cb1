/*
 * Runs a queued controller command only after confirming that the calling binder maps to a
 * connected controller and that this controller may issue the command. A command with a
 * SessionCommand is checked against the registry's available commands. A command without one is
 * checked through the controller's StreamSession, whose command set must contain the stored flags
 * code. A denial answers the callback with a SessionResult of code -4 and stops. On success,
 * callback, controller and sessionId go to the MediaItemLoader.
 */
package unnamed;

import android.os.IBinder;

public final class BinderRunnable implements Runnable {
    public final CommandHandler service;
    public final ControllerCallback callback;
    public final IBinder binder;
    public final int flags;
    public final int sessionId;
    public final SessionCommand config;
    public final MediaItemLoader dispatcher;

    public BinderRunnable(CommandHandler mediaDispatcher, IBinder binderRequest,
                                 SessionCommand requestConfig, ControllerCallback callback, int requestFlags,
                                 int sessionFlags, MediaItemLoader captureState) {
        this.service = mediaDispatcher;
        this.binder = binderRequest;
        this.config = requestConfig;
        this.callback = callback;
        this.sessionId = requestFlags;
        this.flags = sessionFlags;
        this.dispatcher = captureState;
    }

    @Override
    public void run() {
        Registry binderRegistry = service.connectedControllers;
        ControllerInfo controller = binderRegistry.getController(binder);
        // An unknown binder, or a controller that is no longer connected, ends the run without
        // sending any result to the callback.
        if (controller == null) {
            return;
        }
        if (!binderRegistry.isConnected(controller)) {
            return;
        }

        boolean granted;
        if (config != null) {
            // Get specific permission
            granted = binderRegistry.isSessionCommandAvailable(controller, config);
            if (!granted) {
                CommandHandler.sendSessionResult(callback, controller, sessionId, new SessionResult(-4));
                return;
            }
        } else {
            // Check general command permission
            binderRegistry.syncRecords();
            StreamSession streamSession = (StreamSession) ((RecordMap) binderRegistry.controllerRecords).get(controller);
            // A controller with no StreamSession record is denied, just like one whose command set
            // lacks the code.
            if (streamSession != null && streamSession.config.contains(flags)) {
                // Permission granted
            } else {
                CommandHandler.sendSessionResult(callback, controller, sessionId, new SessionResult(-4));
                return;
            }
        }

        dispatcher.execute(callback, controller, sessionId);
    }
}
