/*
 * Follows the privacy-policy link from a bare host activity into the plain web screen.
 * IntentHelper.openPrivacyPolicy records a started intent on the host, and that intent is used to
 * build WebPureActivity. The main looper is then run until the web view exists, so its last loaded
 * URL and the page title can be checked. The plain platform Application is used, and the @After
 * hook settles the main looper between tests.
 */
package com.telnovan.huangmei.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.IntentHelper;

/** The privacy policy link opens the plain web page, which loads the URL it is given under its title. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebPureActivityTest {

    @After
    public void settle() {
        ProcessState.settleMainLooper();
    }

    @Test
    public void pageLoadsTheUrlItIsGiven() {
        // The settings page opens the policy from its activity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric only records the started intent and launches nothing, so the test builds the
        // target activity itself from that intent.
        IntentHelper.openPrivacyPolicy(host);
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(WebPureActivity.class.getName(), started.getComponent().getClassName());

        WebPureActivity activity = Robolectric.buildActivity(WebPureActivity.class, started).setup().get();
        // The web view is made on the frame after the page's first composition.
        for (int i = 0; i < 10; i++) {
            // Ten 100 ms steps, one second in all, give the composition time to create the web
            // view; webView stays null until then.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }

        assertNotNull(activity.webView);
        // The shadow web view keeps the last URL passed to loadUrl, so this proves the address
        // carried by the intent reached the page.
        assertEquals("http://www.sample-app.example/p/yue.html", Shadows.shadowOf(activity.webView).getLastLoadedUrl());
        List<String> texts = ScreenText.list(activity);
        assertTrue(texts.toString(), texts.contains("隐私政策"));
    }
}
