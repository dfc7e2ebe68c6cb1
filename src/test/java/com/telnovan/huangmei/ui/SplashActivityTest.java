package com.telnovan.huangmei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.prinolio.yue.R;
import com.telnovan.huangmei.ScreenText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The start's own rules: the 3-second countdown, the skip, and the privacy consent. */
@RunWith(RobolectricTestRunner.class)

public class SplashActivityTest {

    @Test
    public void countdownGoesHomeAfterThreeSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNotNull(ScreenText.find(splash.getWindow().getDecorView(), splash.getString(R.string.splash_skip, 1)));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertStartedHome(splash);
    }

    @Test
    public void skipGoesHomeAtOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        click(splash, splash.getString(R.string.splash_skip, 3));
        assertStartedHome(splash);

        // The countdown left behind does not start Home a second time.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void agreeGoesHomeDeclineLeaves() {
        PrivacyDialogActivity agreeing = Robolectric.buildActivity(PrivacyDialogActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        click(agreeing, agreeing.getString(R.string.agree));
        assertStartedHome(agreeing);

        PrivacyDialogActivity declining = Robolectric.buildActivity(PrivacyDialogActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        click(declining, declining.getString(R.string.disagree));
        assertNull(shadowOf(declining).getNextStartedActivity());
        assertTrue(declining.isFinishing());
    }

    private static void assertStartedHome(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static void click(Activity activity, String text) {
        ScreenText.click(activity.getWindow().getDecorView(), text);
    }
}
