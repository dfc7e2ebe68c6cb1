/*
 * Saves HmVideo rows tagged with album ids, then opens VideoAlbumActivity with an Album passed
 * under "video_info". One test checks the title, the description and that only that album's videos
 * are listed. The other opens a listed video, builds VideoPlayActivity from the intent the album
 * started, and checks that the album's own list now shows one play for that video. AlbumVideoRow
 * writes the album id column directly. idle advances the looper and draws the window after each
 * step, so the screen keeps rendering while the load arrives.
 */
package com.telnovan.huangmei.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import cn.bmob.v3.BmobObject;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.Album;
import com.telnovan.huangmei.data.model.HmVideo;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** An album opened with its "video_info" shows its title and the saved videos of that album only. */
@RunWith(RobolectricTestRunner.class)
public class VideoAlbumActivityTest {

    @After
    public void settle() {
        ProcessState.settleMainLooper();
    }

    @Test
    public void albumShowsItsSavedVideos() {
        // Two videos in album1 and one in album2; only the first two may be listed.
        save("《女驸马》选段", "album1");
        save("《天仙配》选段", "album1");
        save("《打猪草》选段", "album2");
        // The Album is not saved; its objectId alone selects which videos the screen loads.
        Album album = new Album();
        album.setObjectId("album1");
        album.setTitle("严凤英专辑");
        album.setDesc("黄梅戏名家名段");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoAlbumActivity.class).putExtra("video_info", album);
        VideoAlbumActivity activity = Robolectric.buildActivity(VideoAlbumActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        idle(root);

        String text = ScreenText.of(activity);
        assertTrue(text, text.contains("严凤英专辑"));
        assertTrue(text, text.contains("黄梅戏名家名段"));
        assertTrue(text, text.contains("《女驸马》选段"));
        assertTrue(text, text.contains("《天仙配》选段"));
        // The album2 video must be left out even though it sits in the same table.
        assertTrue(text, !text.contains("《打猪草》选段"));
    }

    /** While the album is open, a video of it opened in the player counts one more play there. */
    @Test
    public void aVideoPlayedCountsOneMorePlayOnTheAlbum() {
        save("《女驸马》选段", "album1");
        Album album = new Album();
        album.setObjectId("album1");
        album.setTitle("严凤英专辑");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoAlbumActivity.class).putExtra("video_info", album);
        VideoAlbumActivity activity = Robolectric.buildActivity(VideoAlbumActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        idle(root);
        // A row's text joins the title with its play count, so "0次播放" also proves the count starts
        // at 0.
        ScreenText.click(root, "《女驸马》选段0次播放");
        // The player is built from the intent the album screen started, so it runs with exactly
        // the extras the album passed.
        Robolectric.buildActivity(VideoPlayActivity.class, Shadows.shadowOf(activity).getNextStartedActivity()).setup();
        idle(root);

        // The album's loaded list is read from its holder. Its first video must show 1 play
        // without the album being reopened.
        HmVideo shown = (HmVideo) ((List<?>) activity.lazyHolder.getValue()).get(0);
        assertEquals(1, shown.getPlayedCount());
    }

    /** A video row of the HmVideo table that belongs to an album (the model has no albumId field). */
    static final class AlbumVideoRow extends BmobObject {
        String title;
        String albumId;

        AlbumVideoRow(String title, String albumId) {
            super("HmVideo");
            this.title = title;
            this.albumId = albumId;
        }
    }

    private static void save(String title, String albumId) {
        // Each save runs its callbacks at once, so every row exists before the activity is built.
        new AlbumVideoRow(title, albumId).save(null);
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper on for two seconds (the load), drawing the window after each step. */
    private static void idle(View root) {
        // The canvas matches the window's size. Drawing after each 100 ms step makes the screen
        // render its loaded content within the two seconds.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }
}
