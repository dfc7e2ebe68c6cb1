/*
 * Covers the picture publish form. The first test signs up a user with a verified phone, picks a
 * generated PNG, fills the figure and description fields, turns on anonymous publishing, flips the
 * form's toggle and publishes, then queries HmPic to check every stored field. The second signs up
 * a user with no phone, whose publish starts the bind-phone screen. The form is paused while that
 * screen binds a number with the last issued SMS code, then resumed, and a second publish goes on
 * with no redirect. BaseApplication.initialized is set before each test and cleared with the
 * logout after.
 */
package com.telnovan.huangmei.ui.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobSMS;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.framework.BaseApplication;
import com.telnovan.huangmei.ui.user.BindPhoneActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Publishing a picked picture uploads it and saves an HmPic row with the form's fields; a user
 * without a bound phone binds one first.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePublishActivityTest {

    @Before
    public void appStarted() {
        // The app is marked as started before each test and put back to false afterwards.
        BaseApplication.initialized = true;
    }

    @After
    public void logOut() {
        // Settles leftover main-looper work after every test, pass or fail.
        ProcessState.settleMainLooper();
        // Logs the signed-up user out, so the next test starts with no current user.
        BmobUser.logOut();
        BaseApplication.initialized = false;
    }

    /** A noisy 120x80 picture, large enough (over 5 KiB) to pass the clarity check. */
    private static File pickedPicture() throws Exception {
        // Random opaque pixels keep the PNG from compressing small, so it stays over the size the
        // clarity check needs.
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        // The fixed seed 7 makes the picture the same on every run.
        Random random = new Random(7);
        // OR-ing 0xFF000000 sets full alpha, so every pixel is opaque.
        for (int x = 0; x < 120; x++) for (int y = 0; y < 80; y++) bitmap.setPixel(x, y, random.nextInt() | 0xFF000000);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picked;
    }

    @Test
    public void publishingAPickedPictureSavesAnHmPic() throws Exception {
        User user = new User();
        user.setUsername("13800000003");
        user.setPassword("secret");
        // The verified phone lets the publish go straight on; the second test leaves it out and
        // gets the bind screen.
        user.setMobilePhoneNumberVerified(Boolean.TRUE);
        // The listener ignores the result; the looper idle below lets the sign-up complete.
        user.signUp(new SaveListener<User>() {
            @Override
            public void done(User result, BmobException e) {
            }
        });
        ShadowLooper.idleMainLooper();

        File picked = pickedPicture();

        ImagePublishActivity activity = Robolectric.buildActivity(ImagePublishActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.onImagePicked(Uri.fromFile(picked));
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // The info line gives height then width, 80 and 120, read from the picked file.
        assertTrue(ScreenText.of(activity), ScreenText.of(activity).contains("[图片信息] 高度:80 宽度:120"));

        ScreenText.enter(root, "图中人物", "严凤英");
        ScreenText.enter(root, "图片描述", "天仙配剧照");
        // Turns on anonymous publishing, checked below as isAnonymous.
        ScreenText.click(root, "匿名发布");
        ScreenText.toggle(root);
        ScreenText.click(root, "发布");
        // The picture is compressed on Luban's own thread before the upload.
        for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        List<HmPic> rows = new ArrayList<>();
        // Reads back every HmPic row; on error the list is null, rows stays empty and the size
        // check fails.
        new BmobQuery<HmPic>().findObjects(new FindListener<HmPic>() {
            @Override
            public void done(List<HmPic> list, BmobException e) {
                if (list != null) rows.addAll(list);
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals(1, rows.size());
        HmPic pic = rows.get(0);
        assertEquals("严凤英", pic.artist);
        assertEquals("天仙配剧照", pic.description);
        assertTrue(pic.isAnonymous);
        assertFalse(pic.isDeleted);
        assertEquals(120, pic.width);
        assertEquals(80, pic.height);
        // A new picture is stored with status 1 and sort 10000.
        assertEquals(1, pic.status);
        assertEquals(10000, pic.sort);
        // The stored url must be a file URI that points to a file that exists.
        assertTrue(pic.url, pic.url.startsWith("file:") && new File(Uri.parse(pic.url).getPath()).isFile());
        // The row's user pointer must be the signed-up user.
        assertEquals(user.getObjectId(), pic.user.getObjectId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPhoneBoundFromTheFormLetsThePublishGoOn() throws Exception {
        User user = new User();
        user.setUsername("unbound");
        user.setPassword("secret");
        // Signs up with no listener and no verified phone.
        user.signUp(null);
        ShadowLooper.idleMainLooper();

        ActivityController<ImagePublishActivity> form = Robolectric.buildActivity(ImagePublishActivity.class).setup();
        ImagePublishActivity activity = form.get();
        ShadowLooper.idleMainLooper();
        activity.onImagePicked(Uri.fromFile(pickedPicture()));
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        ScreenText.toggle(root);
        ScreenText.click(root, "发布");
        // With no bound phone, publish starts the bind screen instead of uploading.
        Intent bind = shadowOf(activity).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());

        // The form is paused while the bind screen is in front and resumed after it, as when one
        // activity covers another.
        form.pause();
        BindPhoneActivity screen = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        ShadowLooper.idleMainLooper();
        ScreenText.enter(screen.getWindow().getDecorView(), "手机号", "13800138001");
        ScreenText.click(screen.getWindow().getDecorView(), "获取验证码");
        // lastIssuedCode gives the code sent to this number by the 获取验证码 click above, so it is
        // read after that click.
        ScreenText.enter(screen.getWindow().getDecorView(), "验证码", BmobSMS.lastIssuedCode("13800138001"));
        ScreenText.click(screen.getWindow().getDecorView(), "绑定");
        // Waits until the bind screen finishes, i.e. the number is bound.
        ProcessState.idleUntil(screen::isFinishing);
        form.resume();
        ShadowLooper.idleMainLooper();

        ScreenText.click(root, "发布");
        // No second bind screen starts, so the newly bound phone was seen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The publish must end with the form finishing.
        assertTrue(activity.isFinishing());
    }
}
