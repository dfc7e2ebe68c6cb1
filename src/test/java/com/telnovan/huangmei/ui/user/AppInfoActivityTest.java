/*
 * Opens AppInfoActivity and checks that it first shows the app name with no version text. After a
 * click on the logo, a text starting with the version, build number and channel label must appear.
 * Texts are matched by prefix, since the build details continue past the part checked.
 */
package com.telnovan.huangmei.ui.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telnovan.huangmei.ScreenText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** About: the screen shows the app name, and a tap on the logo shows the version and build details. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppInfoActivityTest {

    @Test
    public void showsNameThenVersionOnLogoTap() {
        AppInfoActivity about = Robolectric.buildActivity(AppInfoActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The name comes from the app's string resource, so the check follows whatever the build
        // sets.
        assertTrue(showsStarting(about, about.getString(com.prinolio.yue.R.string.app_name)));
        // Before the logo tap, no text may start with the version line.
        assertFalse(showsStarting(about, "hi,v3.1.9(5070)"));

        about.ivLogo.performClick();
        ShadowLooper.idleMainLooper();
        // After the tap, the version line must be followed by a newline and the channel label.
        // Anything after "uChannel:" is not fixed by this test.
        assertTrue(showsStarting(about, "hi,v3.1.9(5070)\n uChannel:"));
    }

    private static boolean showsStarting(AppInfoActivity activity, String prefix) {
        return ScreenText.list(activity).stream().anyMatch(t -> t.startsWith(prefix));
    }
}
