/*
 * Saves two FocusNews episodes, opens the list and clicks the second, which must then be drawn in
 * the marked colour on the same screen. A second screen built afterwards must still draw it
 * marked, while the first, never opened, keeps the plain colour. The colour is read through
 * Compose semantics: the title's node hands back its text layout, whose style holds the packed
 * colour. Each save and each open waits until its effect can be seen, so no check runs before the
 * load.
 */
package com.telnovan.huangmei.ui.focus;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.text.TextLayoutResult;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.FocusNews;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 并非传奇的传奇: the episode just opened is drawn marked at once, and still on a later visit. */
@RunWith(RobolectricTestRunner.class)
public class FocusSpecialYfyActivityTest {
    /**
     * The ARGB word of a marked title, compared with what color returns.
     */
    private static final long MARKED = 0xFFB03A2EL;
    private static final String FIRST = "并非传奇的传奇 第一集";
    private static final String SECOND = "并非传奇的传奇 第二集";

    @After
    public void settle() {
        // Settles leftover main-looper work after every test, pass or fail.
        ProcessState.settleMainLooper();
    }

    @Test
    public void theOpenedEpisodeIsMarkedNowAndOnTheNextVisit() throws Exception {
        // Sort orders 1 and 2 also give the two episodes different URLs.
        save(FIRST, 1);
        save(SECOND, 2);

        Activity list = open();
        ScreenText.click(list.getWindow().getDecorView(), SECOND);
        // Checked straight after the click on the same screen, so the mark must appear without
        // reopening the list.
        assertEquals(MARKED, color(list, SECOND));

        // A new activity loads its state again, so the mark must outlast the first screen.
        Activity later = open();
        assertEquals(MARKED, color(later, SECOND));
        // The never-opened episode must keep the plain title colour.
        assertEquals(0xFF222222L, color(later, FIRST));
    }

    private static void save(String title, int sortOrder) throws InterruptedException {
        FocusNews news = new FocusNews();
        news.title = title;
        news.url = "http://example.com/" + sortOrder;
        news.sortOrder = sortOrder;
        news.save(null);
        // Waits until the save has given the row an object id, so the row exists before any screen
        // opens.
        ProcessState.idleUntil(() -> news.getObjectId() != null);
    }

    private static Activity open() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(FocusSpecialYfyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FocusSpecialYfyActivity.class)).setup().get();
        // Returns only once the second title is on screen, i.e. the list has loaded.
        ProcessState.idleUntil(() -> ScreenText.list(activity).contains(SECOND));
        return activity;
    }

    /** The colour the title is drawn in, as an ARGB value. */
    @SuppressWarnings("unchecked")
    private static long color(Activity activity, String title) throws Exception {
        // Finds the semantics node that carries the title text.
        SemanticsNode node = ScreenText.find(activity.getWindow().getDecorView(), title);
        List<TextLayoutResult> layouts = new ArrayList<>();
        ((AccessibilityAction<Function1<List<TextLayoutResult>, Boolean>>) node.getConfig()
                .get(SemanticsActions.INSTANCE.getGetTextLayoutResult())).getAction().invoke(layouts);
        Object style = layouts.get(0).getLayoutInput().getStyle();
        // The colour getter is called by reflection under this exact name and returns the packed
        // colour as a Long.
        long packed = (Long) style.getClass().getMethod("getColor-0d7_KjU").invoke(style);
        // The unsigned shift keeps the top 32 bits, where an sRGB Compose colour holds its ARGB
        // word, e.g. 0xFF222222 shifted up by 32 comes back as 0xFF222222.
        return packed >>> 32;
    }
}
