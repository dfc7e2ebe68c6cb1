package com.telnovan.huangmei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.prinolio.yue.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The start's own rules: the 3-second countdown, the skip, and the privacy consent. */
@RunWith(RobolectricTestRunner.class)
// A plain Application: these rules don't depend on what BaseApplication sets up.

public class SplashActivityTest {

    @Test
    public void countdownGoesHomeAfterThreeSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNotNull(find(splash, splash.getString(R.string.splash_skip, 1)));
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

    @SuppressWarnings("unchecked")
    private static void click(Activity activity, String text) {
        SemanticsNode node = find(activity, text);
        assertNotNull("no node with text " + text, node);
        AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> onClick =
                (AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>)
                        SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
        assertNotNull("not clickable: " + text, onClick);
        onClick.getAction().invoke();
        ShadowLooper.idleMainLooper();
    }

    /** The merged semantics node whose text is exactly text. */
    private static SemanticsNode find(Activity activity, String text) {
        RootForTest root = composeRoot(activity.getWindow().getDecorView());
        assertNotNull(root);
        return find(root.getSemanticsOwner().getRootSemanticsNode(), text);
    }

    private static SemanticsNode find(SemanticsNode node, String text) {
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (texts != null) {
            StringBuilder joined = new StringBuilder();
            for (AnnotatedString t : texts) {
                joined.append(t.getText());
            }
            if (joined.toString().equals(text)) {
                return node;
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static RootForTest composeRoot(View view) {
        if (view instanceof RootForTest) {
            return (RootForTest) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RootForTest found = composeRoot(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
