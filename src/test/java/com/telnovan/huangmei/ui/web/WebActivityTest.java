/*
 * Builds the web screen with a "web_url" of about:blank and a "web_title" extra, idles the main
 * looper, and looks for the title among the screen's texts; the blank page keeps the test off the
 * network. @Config runs the plain platform Application, so the app's own application class is not
 * created.
 */
package com.telnovan.huangmei.ui.web;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telnovan.huangmei.ScreenText;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The web screen shows the title it is opened with above the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebActivityTest {

    @Test
    public void titleFromTheIntentIsShown() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("web_url", "about:blank")
                .putExtra("web_title", "标题");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        List<String> texts = ScreenText.list(activity);
        assertTrue(texts.toString(), texts.contains("标题"));
    }
}
