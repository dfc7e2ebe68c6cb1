/*
 * Drives the video list screen through Robolectric. Each test stores HmVideo rows with save and
 * builds the activity from a plain intent. It then runs the main looper in 100 ms steps, drawing
 * the decor view after each step, so the list loads and lays out before its text is read through
 * ScreenText. The @Before hook sets the once-only hot-tab preference before every test, and the
 * @After hook settles the main looper so work queued by one test does not reach the next. Order is
 * checked by comparing indexOf positions in the screen text, and navigation by the next intent the
 * shadow activity recorded.
 */
package com.telnovan.huangmei.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.HmVideo;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PrefKeys;
import unnamed.Prefs;

/**
 * The video list, opened the first time, shows its hot tab (最热): the saved videos by play
 * count, most played first; a tap on one opens the player with that video.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

    /** Each test opens the list as for the first time. */
    @Before
    public void firstOpen() {
        // Setting SELECT_HOT_TAB_ONCE to true before the activity is built is what makes it open
        // on the hot tab. Without it, a preference left by an earlier test could select another
        // tab, and the play-count order would not hold.
        Prefs.put(PrefKeys.SELECT_HOT_TAB_ONCE, true);
    }

    @After
    public void settle() {
        ProcessState.settleMainLooper();
    }

    @Test
    public void savedVideosShowMostPlayedFirstAndATapOpensThePlayer() {
        // The rows are saved out of order (5, 50, 20), so the assertion can only pass if the
        // screen sorts them by play count: 50, then 20, then 5.
        save("《女驸马》选段", 5);
        save("《天仙配》选段", 50);
        save("《打猪草》选段", 20);

        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        idle(root);

        String text = ScreenText.of(activity);
        int first = text.indexOf("《天仙配》选段");
        int second = text.indexOf("《打猪草》选段");
        int third = text.indexOf("《女驸马》选段");
        // indexOf returns -1 for a missing title, so first >= 0 guards presence, and first <
        // second < third then proves all three are shown in falling play-count order. The screen
        // text is passed as the failure message.
        assertTrue(text, first >= 0 && first < second && second < third);

        // The click target is the row's title joined with its play-count label, the text the row
        // shows as one node.
        ScreenText.click(root, "《打猪草》选段20次播放");
        idle(root);
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), started.getComponent().getClassName());
        // The player receives the whole HmVideo serialized under "video_info", so both the title
        // and the count are checked on the received copy.
        HmVideo sent = (HmVideo) started.getSerializableExtra("video_info");
        assertEquals("《打猪草》选段", sent.getTitle());
        assertEquals(20, sent.getPlayedCount());
    }

    /** A tap on a tab reloads the list with that tab's videos only (名段: vType 2). */
    @Test
    public void tabSwitchShowsThatTypeOnly() {
        // The third argument is vType: one row of type 2 and one of type 6. After the 访谈 tab is
        // tapped, only the type 6 row may remain.
        save("《夫妻观灯》名段", 1, 2);
        save("名家访谈", 9, 6);

        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        idle(root);
        ScreenText.click(root, "访谈");
        idle(root);

        String text = ScreenText.of(activity);
        assertTrue(text, text.contains("名家访谈"));
        assertTrue(text, !text.contains("《夫妻观灯》名段"));
    }

    /** A video opened in the player counts one more play on the list it was tapped in. */
    @Test
    public void aVideoPlayedCountsOneMorePlayOnTheList() {
        save("《打猪草》选段", 20);

        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        idle(root);
        ScreenText.click(root, "《打猪草》选段20次播放");
        // The player is built from the very intent the list started, as a real tap would open it.
        // The test expects this opening to add one play, which shows on the list after the idle
        // below.
        Robolectric.buildActivity(VideoPlayActivity.class, Shadows.shadowOf(activity).getNextStartedActivity()).setup();
        idle(root);

        // items is read from the activity's field. With a single saved video, element 0 is that
        // video, so its count goes from 20 to 21 after one opening.
        HmVideo shown = (HmVideo) ((List<?>) activity.items.getValue()).get(0);
        assertEquals(21, shown.getPlayedCount());
    }

    private static void save(String title, int playedCount) {
        // vType defaults to 0, the type the hot-tab tests use.
        save(title, playedCount, 0);
    }

    private static void save(String title, int playedCount, int vType) {
        HmVideo video = new HmVideo();
        video.setTitle(title);
        video.setPlayedCount(playedCount);
        video.setVType(vType);
        // save is called with no listener. Idling the main looper after each save lets its queued
        // callbacks run before the next row or the activity is built.
        video.save(null);
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper on for two seconds (the load), drawing the window after each step. */
    private static void idle(View root) {
        // The bitmap takes the decor view's size after setup, so the view must already be laid
        // out; createBitmap rejects a zero width or height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Twenty 100 ms steps make the two seconds. Drawing after each step lets views that
        // compose or lay out only on draw catch up with the loaded data.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }
}
