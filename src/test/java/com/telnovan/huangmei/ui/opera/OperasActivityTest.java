/*
 * Tests the opera list screen against operas saved through the helper, which gets each opera's url
 * and avatar from its sortOrder. Each test saves its data, idles the main looper, builds
 * OperasActivity and then runs idle so the list is laid out and drawn before its text is read or
 * clicked. The tests check three things: the list order (highest sortOrder first), filtering by a
 * type chip, and that tapping a row starts PlayerService with action_play_queue. The started
 * service intent is then delivered by hand, so the queue's media item can be checked, and a second
 * tap on the same opera must start nothing.
 */
package com.telnovan.huangmei.ui.opera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.data.model.OperaType;
import com.telnovan.huangmei.tool.music.PlayerService;

import java.io.File;
import java.io.FileOutputStream;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OperasActivityTest {

    /**
     * Shortcut for an opera of type 0; sortOrder also sets its links, so every call gets a
     * distinct url and avatar.
     */
    private static Opera opera(String title, int sortOrder) {
        return opera(title, sortOrder, 0);
    }

    /**
     * Saves with no callback. sortOrder doubles as the file name, so sortOrder 3 gives .../3.mp3
     * and .../3.jpg. Callers idle the main looper before they read anything back.
     */
    private static Opera opera(String title, int sortOrder, int type) {
        Opera opera = new Opera();
        opera.type = type;
        opera.setTitle(title);
        opera.artist = "";
        opera.url = "https://example.com/" + sortOrder + ".mp3";
        opera.avatar = "https://example.com/" + sortOrder + ".jpg";
        opera.sortOrder = sortOrder;
        opera.save(null);
        return opera;
    }

    @After
    public void settle() {
        ProcessState.settleMainLooper();
    }

    @Test
    public void savedOperasAreListedByTheirOrderAndOpenOnClick() {
        // The operas are saved out of order (1, 3, 2), so the listed order can only come from
        // sortOrder and not from the order of saving.
        Opera low = opera("打猪草", 1);
        Opera high = opera("女驸马", 3);
        Opera middle = opera("天仙配", 2);
        ShadowLooper.idleMainLooper();

        OperasActivity activity = Robolectric.buildActivity(OperasActivity.class).setup().get();
        idle(activity.getWindow().getDecorView());

        List<String> texts = ScreenText.list(activity);
        int first = texts.indexOf(high.displayTitle());
        int second = texts.indexOf(middle.displayTitle());
        int third = texts.indexOf(low.displayTitle());
        // The expected order is 女驸马 (3), 天仙配 (2), 打猪草 (1). indexOf gives -1 for a missing title,
        // so first >= 0 together with the chain also proves that all three are listed.
        assertTrue(texts.toString(), first >= 0 && first < second && second < third);

        ScreenText.click(activity.getWindow().getDecorView(), middle.displayTitle());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OperaActivity.class.getName(), started.getComponent().getClassName());
        // The detail page gets the clicked opera's object id as the opera_id extra, not its title.
        assertEquals(middle.getObjectId(), started.getStringExtra("opera_id"));
    }

    @Test
    public void aTypeChipListsOnlyOperasOfThatType() {
        Opera full = opera("女驸马", 2, OperaType.FULL.getId());
        // The excerpt has to drop out of the list once the FULL chip is tapped.
        Opera excerpt = opera("天仙配", 1, OperaType.EXCERPT.getId());
        ShadowLooper.idleMainLooper();

        OperasActivity activity = Robolectric.buildActivity(OperasActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        idle(root);
        ScreenText.click(root, OperaType.FULL.getTypeName());
        // A second idle lets the filtered list redraw before it is read.
        idle(root);

        List<String> texts = ScreenText.list(activity);
        assertTrue(texts.toString(), texts.contains(full.displayTitle()));
        assertFalse(texts.toString(), texts.contains(excerpt.displayTitle()));
    }

    @Test
    public void anOperaOpenedFromTheListPlaysThroughTheQueue() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tianxianpei.mp3");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a small file in the cache dir, so the chosen opera's url is a local file uri
            // rather than a web address.
            out.write(new byte[] {'I', 'D', '3', 4, 0, 0, 0, 0, 0, 0});
        }
        // Another saved opera sits in the list beside the chosen one.
        opera("女驸马", 2);
        Opera chosen = new Opera();
        chosen.setTitle("天仙配");
        chosen.artist = "";
        chosen.url = Uri.fromFile(file).toString();
        chosen.avatar = "https://example.com/1.jpg";
        chosen.sortOrder = 1;
        chosen.save(null);
        ShadowLooper.idleMainLooper();

        OperasActivity activity = Robolectric.buildActivity(OperasActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        idle(root);
        ScreenText.click(root, chosen.displayTitle());

        // Tapping the row doesn't play anything itself; it starts the player service, and that
        // intent is captured here.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("action_play_queue", play.getAction());
        // The captured intent is delivered by hand: startCommand(0, 1) passes flags 0 and start id
        // 1.
        ServiceController<PlayerService> service = Robolectric.buildService(PlayerService.class, play).create().startCommand(0, 1);
        // mediaInfo is static on PlayerService, so the current opera is read from the class.
        assertEquals(chosen.getObjectId(), ((Opera) PlayerService.mediaInfo.get("opera")).getObjectId());
        assertEquals(Uri.fromFile(file), service.get().player.getCurrentMediaItem().localConfiguration.uri);

        // Opened again while it plays, it plays on: the queue isn't started over.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        ScreenText.click(root, chosen.displayTitle());
        // Null means the second tap started no new service intent, because the list of started
        // services was cleared just before it.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        // Destroys the service this test built, so it does not outlive the test.
        service.destroy();
    }

    /** Runs the main looper on for two seconds, drawing the window after each step as a frame would. */
    private static void idle(View root) {
        // Twenty steps of 100 ms each. After every step the whole window is drawn into an
        // off-screen bitmap the size of the decor view.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }
}
