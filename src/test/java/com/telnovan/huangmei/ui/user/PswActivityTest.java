/*
 * Opens PswActivity twice. The first time is in setting mode, where a PIN is entered and 设置密码 is
 * tapped. The second is in checking mode, where a wrong PIN and then the right PIN are entered
 * with 验证密码. The stored PIN and the lock flag are read back through Prefs after each step. Setting
 * the PIN turns the lock on; a wrong PIN keeps it on and the screen open; the right PIN turns it
 * off and closes the screen.
 */
package com.telnovan.huangmei.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telnovan.huangmei.ScreenText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PrefKeys;
import unnamed.Prefs;

/** Youth mode: a PIN is set and confirmed on the screen, then a wrong PIN is refused and the right one accepted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PswActivityTest {

    @Test
    public void setPinThenCheckIt() {
        PswActivity set = open(true);
        // No label is given, so the PIN goes into the screen's field as found without a label
        // match.
        ScreenText.enter(set.getWindow().getDecorView(), null, "2468");
        ScreenText.click(set.getWindow().getDecorView(), "设置密码");
        assertTrue(set.isFinishing());
        // The PIN must be stored as entered, e.g. "2468" and not a transformed value.
        assertEquals("2468", Prefs.get(PrefKeys.PIN_CODE, ""));
        // The default passed is false, so true here proves the flag was actually written.
        assertTrue(Prefs.get(PrefKeys.LOCK_ENABLED, false));

        // mode false opens the checking screen against the PIN just stored.
        PswActivity check = open(false);
        ScreenText.enter(check.getWindow().getDecorView(), null, "1357");
        ScreenText.click(check.getWindow().getDecorView(), "验证密码");
        // A wrong PIN ("1357" against "2468") leaves the screen open and the lock still on.
        assertFalse(check.isFinishing());
        assertTrue(Prefs.get(PrefKeys.LOCK_ENABLED, false));

        ScreenText.enter(check.getWindow().getDecorView(), null, "2468");
        ScreenText.click(check.getWindow().getDecorView(), "验证密码");
        assertTrue(check.isFinishing());
        // The default passed is true, so false here proves the right PIN wrote the flag off.
        assertFalse(Prefs.get(PrefKeys.LOCK_ENABLED, true));
    }

    private static PswActivity open(boolean settingMode) {
        Intent intent = new Intent().putExtra("mode", settingMode);
        PswActivity activity = Robolectric.buildActivity(PswActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }
}
