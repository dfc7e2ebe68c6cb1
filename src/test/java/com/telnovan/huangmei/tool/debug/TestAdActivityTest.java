/*
 * Drives the search screen into its test-ad action by pushing a UI state that carries
 * OpenTestAdAction. It then follows the started intent into TestAdActivity and presses each load
 * button in turn. Each press is expected to add the ad SDK's no-fill answer, prefixed with that ad
 * kind, to the screen's text.
 */
package com.telnovan.huangmei.tool.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.ui.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.OpenTestAdAction;
import unnamed.SearchUiState2;

/** The search screen opens the ad test screen on its action; each of its loads gets the ad SDK's answer (never a fill). */
@RunWith(RobolectricTestRunner.class)
public class TestAdActivityTest {

    @Test
    public void eachLoadShowsTheAdSdkAnswer() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Replaces the state with a copy whose action is OpenTestAdAction. Idling the looper then
        // lets the screen act on it and start the ad screen.
        search.getViewModel().state.setValue(SearchUiState2.copy(search.getViewModel().state.getValue(), null, null, false, false, null, OpenTestAdAction.INSTANCE, 31));
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(search).getNextStartedActivity();
        // Other activities may be started first, so intents are popped until the ad screen's one
        // appears, or none remain.
        while (started != null && !TestAdActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(search).getNextStartedActivity();
        }
        assertEquals(TestAdActivity.class.getName(), started.getComponent().getClassName());

        TestAdActivity ads = Robolectric.buildActivity(TestAdActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        View screen = ads.getWindow().getDecorView();
        // Each pair is the button text to click and the label expected in front of ": 20001 no
        // fill". For example, clicking "Load Splash" must show "Splash: 20001 no fill".
        String[][] loads = {{"Banner", "Banner"}, {"Inter", "Inter"}, {"Reward", "Reward"}, {"Load Splash", "Splash"}};
        for (String[] load : loads) {
            ScreenText.click(screen, load[0]);
            assertTrue(ScreenText.list(screen).toString(), ScreenText.list(screen).contains(load[1] + ": 20001 no fill"));
        }
    }
}
