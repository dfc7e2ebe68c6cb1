/*
 * Saves an Acc, runs the main looper so the save completes, then opens AccActivity with the saved
 * object id in the "acc_id" extra and reads the screen through ScreenText. The banner test first
 * waits for PreferencesCache to load, then writes the values the ad decision reads before each
 * build. It judges whether a request was made by counting log lines tagged BannerAd. The last test
 * starts TextDisplayActivity directly with a "text_content" extra.
 */
package com.telnovan.huangmei.ui.acc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.Acc;
import com.telnovan.huangmei.ui.common.TextDisplayActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PreferencesCache;

/**
 * A saved accompaniment's page shows its title and, after the user's first day, asks the ad SDK
 * for its banner; the text screen shows the text it is started with.
 */
@RunWith(RobolectricTestRunner.class)
public class AccActivityTest {

    @Test
    public void savedAccShowsItsTitle() {
        Acc acc = new Acc();
        acc.setTitle("夫妻双双把家还");
        acc.setUrl("https://media.example/acc.mp3");
        acc.setProvider("黄梅戏剧院");
        // With a null listener nothing is called back, and getObjectId is only filled once the
        // looper below has run the save through.
        acc.save(null);
        ShadowLooper.idleMainLooper();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccActivity.class)
                .putExtra("acc_id", acc.getObjectId());
        AccActivity activity = Robolectric.buildActivity(AccActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        // ScreenText.of joins the window's text into one string, so each check tests containment
        // and passes the whole text as the failure message.
        String text = ScreenText.of(activity);
        assertTrue(text, text.contains("夫妻双双把家还"));
        // The provider is shown behind a label prefix, so the prefixed string is matched rather
        // than the bare name.
        assertTrue(text, text.contains("提供者:黄梅戏剧院"));
    }

    @Test
    public void bannerIsAskedForAfterTheFirstDayAndItsFrameStaysEmptyOnNoFill() throws Exception {
        Acc acc = new Acc();
        acc.setTitle("夫妻双双把家还");
        acc.save(null);
        ShadowLooper.idleMainLooper();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccActivity.class)
                .putExtra("acc_id", acc.getObjectId());
        // A released version, used since an hour ago (set once the stored preferences are loaded):
        // no ad on the first day.
        ProcessState.idleUntil(PreferencesCache.loaded::isCompleted);
        PreferencesCache.put("reviewing_version_code", 5070);
        // 3_600_000 ms is one hour, so activeTime sits 60 minutes back, well under a day of use.
        PreferencesCache.put("activeTime", System.currentTimeMillis() - 3_600_000L);
        // This build only triggers the ad decision and its instance is dropped; zero BannerAd
        // lines afterwards means no request was made.
        Robolectric.buildActivity(AccActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(0, ShadowLog.getLogsForTag("BannerAd").size());

        // Used since two days ago: the banner is asked for.
        PreferencesCache.put("activeTime", System.currentTimeMillis() - 2 * 86_400_000L);
        // 2 * 86_400_000 ms is 48 hours back, past the first day, so this build asks for the
        // banner and logs exactly one answer, a no-fill error.
        AccActivity activity = Robolectric.buildActivity(AccActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        List<ShadowLog.LogItem> answers = ShadowLog.getLogsForTag("BannerAd");
        assertEquals(1, answers.size());
        assertEquals("Banner onError: code=20001, msg=no fill", answers.get(0).msg);
        // On that error nothing is added to the container held by bannerContainer, so it has zero
        // children.
        assertEquals(0, activity.bannerContainer.getValue().getChildCount());
    }

    @Test
    public void textScreenShowsItsText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextDisplayActivity.class)
                .putExtra("text_content", "第一行\\n第二行");
        TextDisplayActivity activity = Robolectric.buildActivity(TextDisplayActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        String text = ScreenText.of(activity);
        assertTrue(text, text.contains("第一行\n第二行"));
    }
}
