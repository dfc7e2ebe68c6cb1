/*
 * Signs up a user so that one is logged in, then opens BindPhoneActivity and fills in its fields
 * by their labels. It asks for a code, reads back the code the SMS stub issued for that number,
 * and enters it. The code button's countdown text must show once the code is sent. Binding must
 * store the number on the current user and close the screen. The user is logged out after the test
 * so the next one starts with no session.
 */
package com.telnovan.huangmei.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cn.bmob.v3.BmobSMS;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Binding a phone number: the code sent to it, entered on the screen, stores the number on the logged-in user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindPhoneActivityTest {

    @After
    public void logOut() {
        BmobUser.logOut();
    }

    @Test
    public void issuedCodeBindsThePhone() {
        User user = new User();
        user.setUsername("ximi");
        user.setPassword("secret");
        // The sign-up result is ignored; the current-user check after the idle confirms it took
        // effect.
        user.signUp(new SaveListener<User>() {
            @Override
            public void done(User result, BmobException e) {
            }
        });
        ShadowLooper.idleMainLooper();
        assertNotNull(BmobUser.getCurrentUser(User.class));

        BindPhoneActivity screen = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        String phone = "13800138000";
        // Fields are found by their label text, so the phone must be entered before the code is
        // requested.
        ScreenText.enter(screen.getWindow().getDecorView(), "手机号", phone);
        ScreenText.click(screen.getWindow().getDecorView(), "获取验证码");
        // The SMS stub records the last code it issued per number, so the test enters the code the
        // screen actually requested.
        String code = BmobSMS.lastIssuedCode(phone);
        assertNotNull(code);
        // The code button counts down once a code is sent.
        assertTrue(ScreenText.list(screen).contains("60秒后重新获取"));
        ScreenText.enter(screen.getWindow().getDecorView(), "验证码", code);
        ScreenText.click(screen.getWindow().getDecorView(), "绑定");

        // Read from the current user, so the bind must have updated the logged-in session and not
        // just the screen.
        assertEquals(phone, BmobUser.getCurrentUser(User.class).getMobilePhoneNumber());
        assertTrue(screen.isFinishing());
    }
}
