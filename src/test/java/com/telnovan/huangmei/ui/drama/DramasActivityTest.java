/*
 * Checks the drama list screen: saved Drama rows are listed in save order with the deleted one
 * left out, each description's HTML is shown as text, and a click on a row starts the detail
 * screen with that drama's name, image and object. Rows are saved and the main looper idled before
 * the activity is built, so the screen finds them when it loads. The idle helper then runs the
 * looper and draws frames, so the list is laid out before ScreenText reads or clicks it.
 */
package com.telnovan.huangmei.ui.drama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.Drama;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DramasActivityTest {

    /**
     * Saves a Drama whose description wraps the name in a paragraph tag and whose image URL comes
     * from the name's length, e.g. the three-character 女驸马 gives 3.jpg; the save gets no listener,
     * so its result is not checked here.
     */
    private static Drama drama(String name, boolean deleted) {
        Drama drama = new Drama();
        drama.setName(name);
        drama.setDesc("<p>" + name + "的故事</p>");
        drama.setImage("https://example.com/" + name.length() + ".jpg");
        drama.setDeleted(deleted);
        drama.save(null);
        return drama;
    }

    @After
    public void settle() {
        // Runs after every test, pass or fail, so main-looper work a test left queued is settled
        // before the next test starts.
        ProcessState.settleMainLooper();
    }

    @Test
    public void savedDramasAreListedAndOpenTheirDetailOnClick() {
        drama("女驸马", false);
        Drama second = drama("天仙配", false);
        drama("罗帕记", true);
        drama("打猪草", false);
        // Lets the queued saves complete before the screen is built.
        ShadowLooper.idleMainLooper();

        DramasActivity activity = Robolectric.buildActivity(DramasActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Without the drawn frames the list may not be laid out, and ScreenText would find no row
        // text.
        idle(root);

        // The query has no order column to sort by here, so the dramas come in the order they were
        // saved; a deleted one is left out.
        List<String> texts = ScreenText.list(activity);
        int first = texts.indexOf("《女驸马》");
        int middle = texts.indexOf("《天仙配》");
        int last = texts.indexOf("《打猪草》");
        // All three titles must be found and their indices must rise in save order; a missing
        // middle or last title gives -1 and fails the check, and the screen text goes in the
        // message.
        assertTrue(texts.toString(), first >= 0 && first < middle && middle < last);
        assertFalse(texts.toString(), texts.contains("《罗帕记》"));
        assertTrue(texts.toString(), texts.contains("剧目大全"));
        // The description is HTML, shown as its text as on the drama's page.
        assertTrue(texts.toString(), texts.contains("天仙配的故事"));

        // The row is clicked by its merged text, title then description with no separator, so both
        // must match exactly.
        ScreenText.click(root, "《天仙配》天仙配的故事");
        // The started intent is read from the shadow; the detail screen itself is never built.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DramaDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("天仙配", started.getStringExtra("name"));
        assertEquals(second.getImage(), started.getStringExtra("dramaImage"));
        // The drama extra is read back as a Serializable, so it is matched by object id rather
        // than by identity.
        assertEquals(second.getObjectId(), ((Drama) started.getSerializableExtra("drama")).getObjectId());
    }

    /** Runs the main looper on for two seconds, drawing the window after each step as a frame would. */
    private static void idle(View root) {
        // The bitmap takes the decor view's size after setup; a zero width or height would make
        // createBitmap throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 20 steps of 100 ms make the two seconds.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }
}
