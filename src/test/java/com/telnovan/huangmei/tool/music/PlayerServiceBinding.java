/*
 * Keeps one created PlayerService per process and registers its binder with the shadow
 * application, so a later bindService to PlayerService receives that service. install always
 * releases the previous controller first, and tests call release afterwards so no session is left
 * from one test to the next.
 */
package com.telnovan.huangmei.tool.music;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import androidx.media3.session.MediaSessionService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Robolectric answers bindService with a null component and binder unless told otherwise; this
 * makes a bind to the player service reach a created PlayerService, as Android would.
 */
public final class PlayerServiceBinding {
    private PlayerServiceBinding() {
    }

    /**
     * The installed service's controller, or null when none is installed. release and the next
     * install read it.
     */
    private static ServiceController<PlayerService> controller;

    public static PlayerService install() {
        release();
        Application app = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildService(PlayerService.class).create();
        PlayerService service = controller.get();
        // The bind intent carries the media session service action so that onBind returns the
        // binder a session client expects.
        Intent bind = new Intent(MediaSessionService.SERVICE_INTERFACE).setClassName(app, PlayerService.class.getName());
        // From now on, a bind to the PlayerService component gets this binder and not
        // Robolectric's null.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PlayerService.class), service.onBind(bind));
        return service;
    }

    /** Destroys the installed service, which releases its session (session ids are unique per process). */
    public static void release() {
        if (controller != null) {
            controller.destroy();
            controller = null;
        }
    }
}
