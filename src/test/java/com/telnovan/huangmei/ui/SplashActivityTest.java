/*
 * Covers the splash start. If consent is stored under "privacy" in the "telnovan" shared
 * preferences, a countdown labeled with splash_skip goes home after three seconds, or at once on
 * skip. Without consent, the splash hands over to PrivacyDialogActivity and finishes. The tests
 * move Robolectric's main-looper clock forward by set amounts to step the countdown, and read
 * started intents from the shadows. Consent given by agreeing carries over to a later splash in
 * the same test, because the preferences stay for the whole test.
 */
package com.telnovan.huangmei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import com.prinolio.yue.R;
import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.ui.web.WebPureActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The start's own rules: the privacy consent on a first start, the 3-second countdown, the skip. */
@RunWith(RobolectricTestRunner.class)

public class SplashActivityTest {

    @Test
    public void countdownGoesHomeAfterThreeSeconds() {
        consentGiven();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 2.5 s the label shows a count of 1 and nothing has started. Another 600 ms passes the
        // 3 s mark, so home must start.
        ShadowLooper.idleMainLooper(2500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNotNull(ScreenText.find(splash.getWindow().getDecorView(), splash.getString(R.string.splash_skip, 1)));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertStartedHome(splash);
    }

    @Test
    public void skipGoesHomeAtOnce() {
        consentGiven();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // No time has passed yet, so the label still reads 3.
        click(splash, splash.getString(R.string.splash_skip, 3));
        assertStartedHome(splash);

        // The countdown left behind does not start Home a second time.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void consentIsAskedUntilAgreedThenTheStartGoesHome() {
        PrivacyDialogActivity declining = consentScreenOfAStart();
        // Declining starts nothing and closes the consent screen, so the next start asks again.
        click(declining, declining.getString(R.string.disagree));
        assertNull(shadowOf(declining).getNextStartedActivity());
        assertTrue(declining.isFinishing());

        PrivacyDialogActivity agreeing = consentScreenOfAStart();
        click(agreeing, agreeing.getString(R.string.agree));
        assertStartedHome(agreeing);

        // After agreeing, a new splash skips consent and runs the countdown; 3.1 s lets it finish.
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertStartedHome(later);
    }

    @Test
    public void consentTitlesOpenTheirPages() {
        PrivacyDialogActivity consent = consentScreenOfAStart();
        SemanticsNode text = ScreenText.find(consent.getWindow().getDecorView(), consent.getString(R.string.privacy_content));
        // The links of 《用户协议》 and 《隐私政策》, in the order they stand in the text.
        List<String> titles = new ArrayList<>();
        // Each child of the text node is one link. Its click action is called directly, and the
        // page it starts is popped before the next link is clicked.
        for (SemanticsNode link : text.getChildren()) {
            // A child without an onClick action gives null here, and the test fails.
            AccessibilityAction<Function0<Boolean>> click = link.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
            click.getAction().invoke();
            Intent page = shadowOf(consent).getNextStartedActivity();
            assertEquals(WebPureActivity.class.getName(), page.getComponent().getClassName());
            titles.add(page.getStringExtra("web_title"));
        }
        assertEquals(List.of("用户协议", "隐私政策"), titles);
        // Opening the linked pages leaves the consent screen open.
        assertFalse(consent.isFinishing());
    }

    /** A start of the splash that goes to the consent screen at once; that screen, started. */
    private static PrivacyDialogActivity consentScreenOfAStart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With no consent stored, the splash starts the consent screen on its first idle and
        // finishes.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PrivacyDialogActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        PrivacyDialogActivity consent = Robolectric.buildActivity(PrivacyDialogActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return consent;
    }

    /** The consent an earlier start stored, where the program keeps it. */
    private static void consentGiven() {
        // commit writes synchronously, so the splash finds the value when it is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("telnovan", Context.MODE_PRIVATE)
                .edit().putBoolean("privacy", true).commit();
    }

    private static void assertStartedHome(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each started screen is checked
        // once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static void click(Activity activity, String text) {
        ScreenText.click(activity.getWindow().getDecorView(), text);
    }
}
