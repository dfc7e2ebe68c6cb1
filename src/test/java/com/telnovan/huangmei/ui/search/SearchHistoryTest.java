/*
 * Checks that a search keyword outlives the screen it was typed on. The first SearchActivity
 * searches for 天仙配 and waits until it starts the results screen. A second, separate SearchActivity
 * is then built, and the test waits until 天仙配 appears in it. The order matters, because the second
 * screen is built only after the first screen's write has had time to finish.
 */
package com.telnovan.huangmei.ui.search;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.telnovan.huangmei.ScreenText;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A searched keyword is in the history of the next search screen (Paper keeps it). */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    @Test
    public void searchedKeywordIsInTheNextSearchScreensHistory() throws InterruptedException {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ScreenText.enter(search.getWindow().getDecorView(), null, "天仙配");
        ScreenText.click(search.getWindow().getDecorView(), "搜索");
        // The keyword is saved to the history on the IO dispatcher before the results open.
        for (int i = 0; i < 100 && shadowOf(search).getNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        // A new screen, so the keyword can only come from stored history and not from the first
        // screen's memory.
        SearchActivity next = Robolectric.buildActivity(SearchActivity.class).setup().get();
        List<String> texts = null;
        // The same bounded wait: up to 100 rounds, each a 20 ms sleep plus 50 ms of looper time.
        for (int i = 0; i < 100 && (texts == null || !texts.contains("天仙配")); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            texts = ScreenText.list(next);
        }
        assertTrue(texts.toString(), texts.contains("天仙配"));
    }
}
