package com.telnovan.huangmei.ui.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.framework.BaseApplication;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Publishing a picked picture uploads it and saves an HmPic row with the form's fields. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImagePublishActivityTest {

    @Before
    public void appStarted() {
        BaseApplication.initialized = true;
    }

    @After
    public void logOut() {
        ProcessState.settleMainLooper();
        BmobUser.logOut();
        BaseApplication.initialized = false;
    }

    @Test
    public void publishingAPickedPictureSavesAnHmPic() throws Exception {
        User user = new User();
        user.setUsername("13800000003");
        user.setPassword("secret");
        user.setMobilePhoneNumberVerified(Boolean.TRUE);
        user.signUp(new SaveListener<User>() {
            @Override
            public void done(User result, BmobException e) {
            }
        });
        ShadowLooper.idleMainLooper();

        // A noisy 120x80 picture, large enough (over 5 KiB) to pass the clarity check.
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        Random random = new Random(7);
        for (int x = 0; x < 120; x++) for (int y = 0; y < 80; y++) bitmap.setPixel(x, y, random.nextInt() | 0xFF000000);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ImagePublishActivity activity = Robolectric.buildActivity(ImagePublishActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.onImagePicked(Uri.fromFile(picked));
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        assertTrue(ScreenText.of(activity), ScreenText.of(activity).contains("[图片信息] 高度:80 宽度:120"));

        ScreenText.enter(root, "图中人物", "严凤英");
        ScreenText.enter(root, "图片描述", "天仙配剧照");
        ScreenText.click(root, "匿名发布");
        ScreenText.toggle(root);
        ScreenText.click(root, "发布");
        // The picture is compressed on Luban's own thread before the upload.
        for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        List<HmPic> rows = new ArrayList<>();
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
        assertEquals(1, pic.status);
        assertEquals(10000, pic.sort);
        assertTrue(pic.url, pic.url.startsWith("file:") && new File(Uri.parse(pic.url).getPath()).isFile());
        assertEquals(user.getObjectId(), pic.user.getObjectId());
        assertTrue(activity.isFinishing());
    }
}
