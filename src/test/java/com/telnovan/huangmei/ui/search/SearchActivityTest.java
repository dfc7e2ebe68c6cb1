/*
 * Tests the search screens against Bmob records saved at the start of each test. Typed searches
 * and taps on keywords run partly off the main thread, so the tests wait in bounded rounds: they
 * sleep, request layout on the Compose screens and advance the main looper until the expected text
 * or started intent appears. The tests cover typed search, a tapped artist keyword, a keyword
 * typed in traditional script, and the reader's script preference, which is set in
 * PreferencesCache and always restored in finally. They also cover results for a keyword in
 * traditional script. Started intents are taken from the shadow activity, and the results screen
 * is built from them.
 */
package com.telnovan.huangmei.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.data.model.SearchKeyword;
import com.telnovan.huangmei.ui.artist.ArtistActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ConfigKeys;
import unnamed.PreferencesCache;

/**
 * The search: a saved opera is found by typing its name, a tapped keyword opens the screen of its
 * type, a keyword typed in traditional script opens the screen of its stored type, the hot keywords
 * show in the reader's script, a keyword in traditional script finds the stored (simplified) rows.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /** What the androidx.startup provider does when the app starts (the results count searches). */
    @Before
    public void initWork() {
        // Runs before each test, so the WorkManager calls made by the screens find a test
        // instance.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
    }

    @Test
    public void savedOperaIsFoundByKeyword() throws InterruptedException {
        Opera opera = new Opera();
        opera.setTitle("天仙配");
        opera.artist = "严凤英";
        opera.save(null);
        // Runs pending main-looper work from the save before the search screen is built.
        ShadowLooper.idleMainLooper();

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ScreenText.enter(search.getWindow().getDecorView(), null, "天仙配");
        ScreenText.click(search.getWindow().getDecorView(), "搜索");

        // The keyword is saved to the history on the IO dispatcher before the results open.
        Intent results = null;
        // At most 100 rounds of 20 ms, about two seconds. The sleep gives the background write
        // time to finish, and each idle runs whatever it posted back to the main thread.
        for (int i = 0; i < 100 && results == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            results = shadowOf(search).getNextStartedActivity();
        }
        assertNotNull("the results screen was not opened", results);
        assertEquals(SearchResActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("天仙配", results.getStringExtra("keyword"));

        // The results screen is built from the captured intent, so it gets the same keyword extra.
        SearchResActivity res = Robolectric.buildActivity(SearchResActivity.class, results).setup().get();
        List<String> texts = null;
        // The wait is on the artist's name, which can only come from the saved opera's row and not
        // from the header.
        for (int i = 0; i < 100 && (texts == null || !texts.contains("严凤英")); i++) {
            Thread.sleep(20);
            // Frames of the Compose screen come from the main looper's clock.
            ScreenText.requestLayout(res.getWindow().getDecorView());
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            texts = ScreenText.list(res);
        }
        // The header text ends with a space, and contains needs that exact string.
        assertTrue(texts.toString(), texts.contains("搜索结果：天仙配 "));
        assertTrue(texts.toString(), texts.contains("天仙配"));
        assertTrue(texts.toString(), texts.contains("严凤英"));
    }

    @Test
    public void anArtistKeywordOpensTheArtistPage() throws InterruptedException {
        SearchKeyword keyword = new SearchKeyword("严凤英");
        keyword.type = "artist";
        // The count of 20 lets the keyword show on the screen before anything is typed, and the
        // test taps it from there.
        keyword.searchCount = 20;
        keyword.save(null);
        ShadowLooper.idleMainLooper();

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Each round requests layout and moves the clock on 50 ms, because the Compose list draws
        // new content only as that clock moves.
        ProcessState.idleUntil(() -> {
            ScreenText.requestLayout(search.getWindow().getDecorView());
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return ScreenText.list(search).contains("严凤英");
        });
        ScreenText.click(search.getWindow().getDecorView(), "严凤英");

        Intent[] opened = new Intent[1];
        ProcessState.idleUntil(() -> {
            ShadowLooper.idleMainLooper();
            // The assignment inside the condition keeps the intent, because getNextStartedActivity
            // hands out each started intent only once.
            return (opened[0] = shadowOf(search).getNextStartedActivity()) != null;
        });
        assertNotNull("nothing was opened", opened[0]);
        assertEquals(ArtistActivity.class.getName(), opened[0].getComponent().getClassName());
        // The stored type artist opens ArtistActivity, and the keyword goes in the name extra.
        assertEquals("严凤英", opened[0].getStringExtra("name"));
    }

    @Test
    public void aKeywordTypedInTraditionalScriptOpensTheScreenOfItsStoredType() throws InterruptedException {
        SearchKeyword keyword = new SearchKeyword("徐玉兰");
        keyword.type = "artist";
        keyword.save(null);
        ShadowLooper.idleMainLooper();

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The text is typed with the traditional 蘭, but the saved keyword uses 兰. The page that
        // opens must get the stored form, as the assertion below shows.
        ScreenText.enter(search.getWindow().getDecorView(), null, "徐玉蘭");
        ScreenText.click(search.getWindow().getDecorView(), "搜索");

        Intent[] opened = new Intent[1];
        ProcessState.idleUntil(() -> (opened[0] = shadowOf(search).getNextStartedActivity()) != null);
        assertNotNull("nothing was opened", opened[0]);
        assertEquals(ArtistActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals("徐玉兰", opened[0].getStringExtra("name"));
    }

    @Test
    public void hotKeywordsShowInTheReadersScript() throws InterruptedException {
        SearchKeyword keyword = new SearchKeyword("红楼梦");
        // No type is set here; only the text and the count matter for this test.
        keyword.searchCount = 20;
        keyword.save(null);
        ShadowLooper.idleMainLooper();
        // The reader chose traditional characters on the settings page (stored as 3).
        PreferencesCache.put(ConfigKeys.logLevel.name, 3);
        // The preference is global, so finally restores the default even when the wait or an
        // assertion fails; without that, later tests would run in traditional script.
        try {
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
            ProcessState.idleUntil(() -> {
                ScreenText.requestLayout(search.getWindow().getDecorView());
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                // The saved 红楼梦 has to show as 紅樓夢.
                return ScreenText.list(search).contains("紅樓夢");
            });
            assertTrue(ScreenText.list(search).toString(), ScreenText.list(search).contains("紅樓夢"));
        } finally {
            PreferencesCache.put(ConfigKeys.logLevel.name, ConfigKeys.logLevel.defaultValue);
        }
    }

    @Test
    public void aTraditionalKeywordFindsTheStoredRows() throws InterruptedException {
        Opera opera = new Opera();
        opera.setTitle("红楼梦");
        opera.artist = "徐玉兰";
        opera.save(null);
        ShadowLooper.idleMainLooper();

        // Opens the results directly with a keyword in traditional script, while the stored title
        // is in simplified script.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResActivity.class).putExtra("keyword", "紅樓夢");
        SearchResActivity res = Robolectric.buildActivity(SearchResActivity.class, intent).setup().get();
        ProcessState.idleUntil(() -> {
            ScreenText.requestLayout(res.getWindow().getDecorView());
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return ScreenText.list(res).contains("徐玉兰");
        });
        List<String> texts = ScreenText.list(res);
        assertTrue(texts.toString(), texts.contains("徐玉兰"));
        // The header shows the keyword in simplified script, so the conversion happens before the
        // search and not only on the rows.
        assertTrue(texts.toString(), texts.contains("搜索结果：红楼梦 "));
    }
}
