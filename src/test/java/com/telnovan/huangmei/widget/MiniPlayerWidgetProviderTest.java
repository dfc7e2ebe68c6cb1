/*
 * Drives the home-screen widget through Robolectric's shadow AppWidgetManager. A widget id is
 * bound to MiniPlayerWidgetProvider, and then the player service or an update broadcast pushes
 * views that the shadow inflates into real views the tests read and click. PlayerService.mediaInfo
 * is static state shared with the service, so each test sets or clears it first. Every redraw is
 * awaited with ProcessState.idleUntil by comparing the current widget view with the one held
 * before, since views are recreated on each update and a new object means a redraw.
 */
package com.telnovan.huangmei.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.R;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.tool.music.PlayerService;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.PlayQueue;

/**
 * The home-screen widget as the system drives it: the player service's state and the system's
 * update redraw it, and its toggle and next buttons reach the player.
 */
@RunWith(RobolectricTestRunner.class)
public class MiniPlayerWidgetProviderTest {
    /**
     * Both fields are created per test instance, so each test uses the application and widget
     * manager of its own Robolectric environment.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    /** A widget placed on the home screen, bound to the provider as the launcher binds it. */
    private int placeWidget() {
        // Recreating the views on every update gives each redraw a new View object, which the
        // idleUntil conditions below compare against.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        // Id 1 is bound directly to the provider, and the same id is returned, so the tests all
        // use that one value.
        widgets.bindAppWidgetId(1, new ComponentName(app, MiniPlayerWidgetProvider.class));
        return 1;
    }

    private String text(View widget, int id) {
        // String.valueOf turns the CharSequence, or a null text, into a String for the equality
        // checks.
        return String.valueOf(((TextView) widget.findViewById(id)).getText());
    }

    @Test
    public void playerStateRedrawsTheWidgetAndToggleReplaysTheLastOpera() throws Exception {
        int id = placeWidget();
        Opera opera = new Opera();
        opera.setObjectId("opera1");
        opera.setTitle("天仙配");
        opera.setPlayName("天仙配");
        opera.artist = "严凤英";
        opera.url = "file:///sdcard/tianxianpei.mp3";
        ServiceController<PlayerService> controller = Robolectric.buildService(PlayerService.class).create();
        // The opera is put into the service's static map under "opera" before
        // updateMiniPlayerWidget is called, so the widget is drawn from it.
        PlayerService.mediaInfo.put("opera", opera);
        controller.get().updateMiniPlayerWidget();
        ProcessState.idleUntil(() -> widgets.getViewFor(id) != null);

        View widget = widgets.getViewFor(id);
        assertEquals("天仙配", text(widget, R.id.widget_title));
        // The expected subtitle joins the artist field with the title in 《》, built from the two
        // values set above.
        assertEquals("严凤英《天仙配》", text(widget, R.id.widget_subtitle));
        ImageView toggle = widget.findViewById(R.id.widget_toggle);
        // The play icon, not pause, is expected, because the service was only created and no
        // playback was started.
        assertEquals(R.drawable.ic_mini_play, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        // The player stops; the toggle button then plays the opera it last played.
        controller.destroy();
        // Destroying the service redraws the widget in its stopped state. Waiting for a different
        // view object confirms that redraw before the toggle is clicked.
        ProcessState.idleUntil(() -> widgets.getViewFor(id) != widget);
        View stopped = widgets.getViewFor(id);
        // Clearing the started services means the next started service read below can only come
        // from the toggle click.
        shadowOf(app).clearStartedServices();
        stopped.findViewById(R.id.widget_toggle).performClick();
        ProcessState.idleUntil(() -> widgets.getViewFor(id) != stopped);

        Intent play = shadowOf(app).getNextStartedService();
        assertEquals("action_opera_play", play.getAction());
        // The toggle replays the opera still held in mediaInfo after the service was destroyed, so
        // that opera's url travels in the play intent.
        assertEquals(opera.url, play.getStringExtra("opera_play_url"));
        assertNotSame(stopped, widgets.getViewFor(id));
        assertEquals("天仙配", text(widgets.getViewFor(id), R.id.widget_title));
    }

    @Test
    public void nextWithTheQueueButNoPlayerResumesTheQueue() throws Exception {
        int id = placeWidget();
        PlayerService.mediaInfo.clear(); // nothing playing, whatever an earlier test left
        // The broadcast targets the provider by class name and carries the bound id, as the
        // system's own update does, so the provider draws the idle widget.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClassName(app, MiniPlayerWidgetProvider.class.getName())
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        ProcessState.idleUntil(() -> widgets.getViewFor(id) != null);
        // With nothing playing, the title falls back to "越剧".
        assertEquals("越剧", text(widgets.getViewFor(id), R.id.widget_title));
        Opera opera = new Opera();
        opera.setObjectId("opera2");
        // The queue gets one opera so that next has something to resume. Because no service is
        // running, the widget must start one with the queue action.
        PlayQueue.replace(opera, Collections.singletonList(opera));

        widgets.getViewFor(id).findViewById(R.id.widget_next).performClick();
        ProcessState.idleUntil(() -> shadowOf(app).peekNextStartedService() != null);
        // Emptying the queue after the click keeps the static queue state from reaching later
        // tests.
        PlayQueue.replace(opera, Collections.emptyList());

        assertEquals("action_play_queue", shadowOf(app).getNextStartedService().getAction());
    }
}
