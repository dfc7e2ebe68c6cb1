/*
 * Checks the genre screen opened for one genre name. The first test saves three operas: two name
 * the genre in either genre or genre2, and one names another genre. After switching to the 唱段 tab
 * only the two matches may be listed. The second test sets the cached online settings that show
 * the video tab, switches to 视频 and clicks a video row, which must start the player with that
 * video. Each tab switch has the idle helper on both sides, so loads and page changes are laid out
 * before text is read or clicked.
 */
package com.telnovan.huangmei.ui.genre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.Genre;
import com.telnovan.huangmei.data.model.HmVideo;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.ui.video.VideoPlayActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PreferencesCache;

@RunWith(RobolectricTestRunner.class)
public class GenreActivityTest {

    /**
     * Saves an opera with an empty artist and both genre fields set, so a test can put the match
     * in either one.
     */
    private static Opera opera(String title, String genre, String genre2) {
        Opera opera = new Opera();
        opera.setTitle(title);
        opera.artist = "";
        opera.genre = genre;
        opera.genre2 = genre2;
        opera.save(null);
        return opera;
    }

    @Test
    public void genreScreenListsTheGenresOperas() {
        Genre genre = new Genre();
        genre.setName("王派");
        genre.save(null);
        opera("打猪草", "王派", "");
        // Matches only through genre2, so the screen must look at both fields.
        opera("夫妻观灯", "", "王派");
        // An opera of another genre, which must stay off the list.
        opera("天仙配", "严派", "");
        ShadowLooper.idleMainLooper();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenreActivity.class).putExtra("name", "王派");
        GenreActivity activity = Robolectric.buildActivity(GenreActivity.class, intent).setup().get();
        idle(activity.getWindow().getDecorView());
        // The operas are on the 唱段 tab, so it is opened before the list is read.
        ScreenText.click(activity.getWindow().getDecorView(), "唱段");
        idle(activity.getWindow().getDecorView());

        List<String> texts = ScreenText.list(activity);
        assertTrue(texts.toString(), texts.contains("王派"));
        assertTrue(texts.toString(), texts.contains("打猪草"));
        assertTrue(texts.toString(), texts.contains("夫妻观灯"));
        assertFalse(texts.toString(), texts.contains("天仙配"));
    }

    @Test
    public void aVideoRowPlaysInThePlayer() {
        Genre genre = new Genre();
        genre.setName("王派");
        genre.save(null);
        HmVideo video = new HmVideo();
        video.setTitle("王派打猪草");
        video.save(null);
        ShadowLooper.idleMainLooper();
        // The online settings that show the video tab: videos on, a released version.
        PreferencesCache.put("should_show_videos", 1);
        PreferencesCache.put("reviewing_version_code", 5070);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenreActivity.class).putExtra("name", "王派");
        GenreActivity activity = Robolectric.buildActivity(GenreActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        idle(root);
        // Opens the video tab, which the settings above make visible.
        ScreenText.click(root, "视频");
        idle(root);
        // Clicks the video row by its title.
        ScreenText.click(root, "王派打猪草");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), started.getComponent().getClassName());
        // The video extra is read back as a Serializable, so it is matched by object id.
        assertEquals(video.getObjectId(), ((HmVideo) started.getSerializableExtra("video_info")).getObjectId());
    }

    /**
     * Runs the main looper on for two seconds (the load and the page change), drawing the window
     * after each step as a frame would, which lays the Compose content out.
     */
    private static void idle(View root) {
        // Sized from the decor view after setup; a zero width or height would make createBitmap
        // throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 20 steps of 100 ms make the two seconds.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }
}
