/*
 * Tests DramaDetailActivity opened by a drama name. It looks the drama up and shows the title,
 * tabs and a synopsis dialog. An unknown name hands off to search results and closes, and articles
 * open in WebActivity from the appreciation tab. The unknown-name case passes first through
 * SchemeFilterActivity, whose started intent is fed unchanged to the detail activity.
 */
package com.telnovan.huangmei.ui.drama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;
import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.Drama;
import com.telnovan.huangmei.data.model.FocusNews;
import com.telnovan.huangmei.ui.SchemeFilterActivity;
import com.telnovan.huangmei.ui.search.SearchResActivity;
import com.telnovan.huangmei.ui.web.WebActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DramaDetailActivityTest {
    /**
     * Label of the synopsis tab, held in one constant so the check and the click match the exact
     * characters shown.
     */
    private static final String INFO = "\u2139\ufe0f 剧情介绍";

    @After
    public void settle() {
        ProcessState.settleMainLooper();
    }

    @Test
    public void aSavedDramaOpenedByNameShowsItsTitleTabsAndSynopsis() {
        Drama drama = new Drama();
        drama.setName("天仙配");
        // The description is stored as HTML, and the dialog is expected to show its text without
        // the tags.
        drama.setDesc("<p>董永卖身葬父</p>");
        drama.save(null);
        ShadowLooper.idleMainLooper();

        // As the deep link /drama/detail opens it: by name only, the drama looked up in Bmob.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DramaDetailActivity.class)
                .putExtra("name", "天仙配");
        DramaDetailActivity activity = Robolectric.buildActivity(DramaDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        idle(root);

        List<String> texts = ScreenText.list(activity);
        // The title is shown inside book-title marks.
        assertTrue(texts.toString(), texts.contains("《天仙配》"));
        assertTrue(texts.toString(), texts.contains(INFO));
        assertTrue(texts.toString(), texts.contains("伴奏"));

        ScreenText.click(root, INFO);
        idle(root);
        // The synopsis opens in a dialog, so the dialog's own window is read.
        List<String> dialog = ScreenText.list(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog.toString(), dialog.contains("董永卖身葬父"));
    }

    @Test
    public void anUnknownDramaNameEndsOnTheSearchResultsForIt() {
        // The link's dramaName parameter is a name the saved data has no drama for; the search
        // keyword checked below is that name in plain text.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("arouter://app.opera.example/drama/detail?dramaName=%E6%97%A0%E6%AD%A4%E5%89%A7"))
                .setClass(RuntimeEnvironment.getApplication(), SchemeFilterActivity.class);
        // Only create runs, which is enough for the router to start its target; the started intent
        // is then taken from its shadow.
        SchemeFilterActivity router = Robolectric.buildActivity(SchemeFilterActivity.class, link).create().get();
        Intent detail = shadowOf(router).getNextStartedActivity();

        DramaDetailActivity activity = Robolectric.buildActivity(DramaDetailActivity.class, detail).setup().get();
        idle(activity.getWindow().getDecorView());

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("无此剧", started.getStringExtra("keyword"));
        // After starting the search, the detail page also finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anArticleOnTheDramaOpensFromTheAppreciationTab() {
        Drama drama = new Drama();
        drama.setName("天仙配");
        drama.save(null);
        FocusNews article = new FocusNews();
        article.title = "《天仙配》赏析";
        article.url = "https://example.com/tianxianpei";
        // targetUrl differs from url, so the assertion below shows which field is opened.
        article.targetUrl = "https://example.com/elsewhere";
        article.save(null);
        // An article without an address opens the web page too (its default page).
        FocusNews noAddress = new FocusNews();
        noAddress.title = "《天仙配》唱腔";
        noAddress.save(null);
        ShadowLooper.idleMainLooper();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DramaDetailActivity.class)
                .putExtra("name", "天仙配");
        DramaDetailActivity activity = Robolectric.buildActivity(DramaDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        idle(root);
        // The tab label is read from resources, so the click follows the string resource's text.
        ScreenText.click(root, activity.getString(R.string.appreciation));
        idle(root);
        ScreenText.click(root, "《天仙配》赏析");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://example.com/tianxianpei", started.getStringExtra("web_url"));
        ScreenText.click(root, "《天仙配》唱腔");
        // For the article without an address only the target class is checked; no address is
        // asserted.
        assertEquals(WebActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Runs the main looper on for two seconds, drawing the window after each step as a frame would. */
    private static void idle(View root) {
        // Bitmap size comes from the root as laid out, so a zero width or height would make
        // createBitmap throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }
}
