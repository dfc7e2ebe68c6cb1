/*
 * Robolectric test of the first-run path: splash, then the privacy dialog, then Home after tapping
 * agree. The player service binding is installed before Home is built and released after the test.
 */
package com.telnovan.huangmei;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telnovan.huangmei.ui.HomeActivity;
import com.telnovan.huangmei.ui.PrivacyDialogActivity;
import com.telnovan.huangmei.ui.SplashActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The program starts as Android starts it and, once the user agrees to the privacy terms, reaches Home with its three tabs. */
@RunWith(RobolectricTestRunner.class)
public class ProgramStartTest {
    @org.junit.After
    public void releasePlayerService() {
        // Released after every test, so the binding installed for Home does not carry into the
        // next test in this JVM.
        com.telnovan.huangmei.tool.music.PlayerServiceBinding.release();
    }

    @Test
    public void launcherIntentLeadsToHomeWithThreeTabs() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Four seconds of main-looper time pass, so whatever the splash schedules within that time
        // runs before its started intent is read.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Intent consent = shadowOf(splash).getNextStartedActivity();
        assertEquals(PrivacyDialogActivity.class.getName(), consent.getComponent().getClassName());
        Activity privacy = Robolectric.buildActivity(PrivacyDialogActivity.class, consent).setup().get();
        ShadowLooper.idleMainLooper();
        // The button is clicked through Compose semantics by its resource text. click then idles
        // the looper, so the Home intent is already recorded when it is read.
        ScreenText.click(privacy.getWindow().getDecorView(), privacy.getString(com.prinolio.yue.R.string.agree));
        Intent next = shadowOf(privacy).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Installed before Home is built, so a bind during Home's setup reaches a created
        // PlayerService.
        com.telnovan.huangmei.tool.music.PlayerServiceBinding.install();
        Activity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // One second lets Home's first composition and its posted work finish before the texts are
        // read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        List<String> text = ScreenText.list(home);
        // The three tab labels must all appear, in any order. On failure the message shows the
        // full list of texts found.
        assertTrue(text.toString(), text.containsAll(List.of("越剧", "图片墙", "我的")));
        // The analytics init that waited for the consent has started, with no error toast.
        assertTrue(com.umeng.commonsdk.UMConfigure.getInitStatus());
        assertNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
