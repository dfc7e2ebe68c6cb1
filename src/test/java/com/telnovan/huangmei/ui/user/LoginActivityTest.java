/*
 * Drives LoginActivity through its fields. A phone number is entered, a code is requested, and
 * either the issued code or a different one is entered. The screen's toggle is switched and 登录 is
 * tapped. The issued code must leave a current user and close the screen, while a wrong code must
 * leave no user and keep the screen open. Each test logs out afterwards, so the user state is not
 * carried from one test to the next.
 */
package com.telnovan.huangmei.ui.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.bmob.v3.BmobSMS;
import cn.bmob.v3.BmobUser;

import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Phone + SMS code login through the screen: the issued code logs in, a wrong one is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoginActivityTest {

    @After
    public void logOut() {
        BmobUser.logOut();
    }

    @Test
    public void issuedCodeLogsIn() {
        LoginActivity login = open();
        String phone = "13800138000";
        ScreenText.enter(login.getWindow().getDecorView(), "手机号", phone);
        ScreenText.click(login.getWindow().getDecorView(), "获取验证码");
        // The code the SMS stub issued for this number is the only one that must be accepted.
        String code = BmobSMS.lastIssuedCode(phone);
        assertNotNull(code);
        ScreenText.enter(login.getWindow().getDecorView(), "验证码", code);
        // The toggle is switched in both tests before 登录, so the two outcomes differ only in the
        // code entered.
        ScreenText.toggle(login.getWindow().getDecorView());
        ScreenText.click(login.getWindow().getDecorView(), "登录");

        assertNotNull(BmobUser.getCurrentUser(User.class));
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongCodeIsRefused() {
        LoginActivity login = open();
        // A different number from the first test, so the code looked up belongs to this test's
        // request.
        String phone = "13900139000";
        ScreenText.enter(login.getWindow().getDecorView(), "手机号", phone);
        ScreenText.click(login.getWindow().getDecorView(), "获取验证码");
        String code = BmobSMS.lastIssuedCode(phone);
        // A code sure to differ from the issued one: if the issued code is "000000" then "111111"
        // is entered, otherwise "000000".
        ScreenText.enter(login.getWindow().getDecorView(), "验证码", "000000".equals(code) ? "111111" : "000000");
        ScreenText.toggle(login.getWindow().getDecorView());
        ScreenText.click(login.getWindow().getDecorView(), "登录");

        // The refused login must leave no session behind and keep the screen open for another try.
        assertNull(BmobUser.getCurrentUser(User.class));
        assertFalse(login.isFinishing());
    }

    /**
     * Builds the screen and runs one idle, so its initial posts are done before fields are filled.
     */
    private static LoginActivity open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return login;
    }
}
