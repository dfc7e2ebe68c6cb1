package com.telnovan.huangmei.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.Opera;

import io.paperdb.Paper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A saved opera is found by typing its name on the search screen and opening the results. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchActivityTest {

    /** What BaseApplication and the androidx.startup provider do when the app starts. */
    @Before
    public void initCache() {
        Paper.init(RuntimeEnvironment.getApplication());
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
    }

    @Test
    public void savedOperaIsFoundByKeyword() throws InterruptedException {
        Opera opera = new Opera();
        opera.setTitle("天仙配");
        opera.artist = "严凤英";
        opera.save(null);
        ShadowLooper.idleMainLooper();

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ScreenText.enter(search.getWindow().getDecorView(), null, "天仙配");
        ScreenText.click(search.getWindow().getDecorView(), "搜索");

        // The keyword is saved to the history on the IO dispatcher before the results open.
        Intent results = null;
        for (int i = 0; i < 100 && results == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            results = shadowOf(search).getNextStartedActivity();
        }
        assertNotNull("the results screen was not opened", results);
        assertEquals(SearchResActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("天仙配", results.getStringExtra("keyword"));

        SearchResActivity res = Robolectric.buildActivity(SearchResActivity.class, results).setup().get();
        List<String> texts = null;
        for (int i = 0; i < 100 && (texts == null || !texts.contains("严凤英")); i++) {
            Thread.sleep(20);
            // Frames of the Compose screen come from the main looper's clock.
            ScreenText.requestLayout(res.getWindow().getDecorView());
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            texts = ScreenText.list(res);
        }
        assertTrue(texts.toString(), texts.contains("搜索结果：天仙配 "));
        assertTrue(texts.toString(), texts.contains("天仙配"));
        assertTrue(texts.toString(), texts.contains("严凤英"));
    }
}
