/*
 * Opens the single-topic video list with the extras a deep link carries: a "title" string and an
 * integer "vType". Before that it stores videos of two types with explicit order values, then
 * checks the header, the order and the type filter in the rendered text. The idle helper runs the
 * main looper in 100 ms steps and draws the window after each, as in the main list test.
 */
package com.telnovan.huangmei.ui.video;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.HmVideo;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A topic's list, opened as the deep link opens it, shows that vType's videos by their order. */
@RunWith(RobolectricTestRunner.class)
public class VideoListSingleActivityTest {

    @After
    public void settle() {
        ProcessState.settleMainLooper();
    }

    @Test
    public void topicShowsItsVideosInOrder() {
        // The row with order 2 is saved before the row with order 1, so the assertion proves
        // sorting by order rather than by insertion.
        save("第二段", 3, 2);
        save("第一段", 3, 1);
        // vType 4 differs from the requested 3, so this title must not appear.
        save("别的专题", 4, 0);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoListSingleActivity.class)
                .putExtra("title", "展演周").putExtra("vType", 3);
        VideoListSingleActivity activity = Robolectric.buildActivity(VideoListSingleActivity.class, intent).setup().get();
        idle(activity.getWindow().getDecorView());

        String text = ScreenText.of(activity);
        assertTrue(text, text.contains("展演周"));
        int first = text.indexOf("第一段");
        // indexOf of "第一段" is checked to be non-negative first, so a missing title cannot pass
        // through a -1 comparison.
        assertTrue(text, first >= 0 && first < text.indexOf("第二段"));
        assertFalse(text, text.contains("别的专题"));
    }

    private static void save(String title, int vType, int order) {
        HmVideo video = new HmVideo();
        video.setTitle(title);
        video.setVType(vType);
        video.setOrder(order);
        video.save(null);
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper on for two seconds (the load), drawing the window after each step. */
    private static void idle(View root) {
        // The decor view must already be laid out after setup; a zero width or height makes
        // createBitmap throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }
}
