/*
 * Robolectric tests that open PicPager2Activity the way the lists do and check both what it shows
 * and what the backend stores. Each test first seeds an HmPic row. The like tests also sign up a
 * user, which makes that user the current one. openPager then starts the pager on that one
 * picture. After every asynchronous save, query or upload, the tests idle the main looper so the
 * callbacks have run before anything is read. State is read back in two ways: through the pager's
 * likeCountText and isLiked values, and by querying the stored rows and the user's likePic
 * relation.
 */
package com.telnovan.huangmei.ui.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;

import android.content.Intent;
import android.graphics.Bitmap;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.datatype.BmobPointer;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.SaveListener;

import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.framework.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The picture pager, opened as ImageViewer opens it: a like changes the stored like count and the user's liked pictures; 下载 saves a picture once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PicPager2ActivityTest {

    @Before
    public void appStarted() {
        // The app's start-up (BaseApplication) has run, so the signed-in user can be read.
        BaseApplication.initialized = true;
    }

    /**
     * Runs after every test, so the user signed up in one test is not still the current user in
     * the next.
     */
    @After
    public void logOut() {
        BmobUser.logOut();
        BaseApplication.initialized = false;
    }

    /**
     * Reads a row by objectId. The callback only fills the one-element array once the main looper
     * is idled, so the idle has to come before the return. If the callback hands back no picture,
     * null is returned.
     */
    private static HmPic storedPic(String objectId) {
        HmPic[] found = new HmPic[1];
        new BmobQuery<HmPic>().getObject(objectId, new QueryListener<HmPic>() {
            @Override
            public void done(HmPic pic, BmobException e) {
                found[0] = pic;
            }
        });
        ShadowLooper.idleMainLooper();
        return found[0];
    }

    /** A picture whose file was uploaded through the Bmob replacement, saved as a row. */
    private static HmPic uploadedPic(String fileName) throws Exception {
        // Writes a real 40×30 PNG into the cache dir so the upload has an actual file. Each test
        // passes its own name so their files stay apart.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BmobFile file = new BmobFile(picked);
        // Uploads with no listener. The URL is read only after idling, once the upload's
        // main-looper work has run.
        file.upload(null);
        ShadowLooper.idleMainLooper();
        HmPic pic = new HmPic();
        pic.url = file.getUrl();
        // Saving the row gives the picture an objectId, which the pager needs before it offers a
        // download (compare aPictureWithoutAnIdOffersNoDownload).
        pic.save(null);
        ShadowLooper.idleMainLooper();
        return pic;
    }

    /** The pager on this one picture, without the face button, as the lists open it. */
    private static PicPager2Activity openPager(HmPic pic) {
        // The pager gets the picture list under "images" and the start position under
        // "intro_index": 0, the only entry. "enable_face" set to false leaves out the face button.
        ArrayList<HmPic> images = new ArrayList<>();
        images.add(pic);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicPager2Activity.class)
                .putExtra("images", images).putExtra("intro_index", 0).putExtra("enable_face", false);
        // setup() takes the activity through create, start and resume. The idle after it lets the
        // pager's first load finish before the caller asserts anything.
        PicPager2Activity pager = Robolectric.buildActivity(PicPager2Activity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return pager;
    }

    @Test
    public void likeRaisesTheStoredCountAndUnlikeLowersIt() {
        HmPic pic = new HmPic();
        pic.url = "file:///pic1.jpg";
        pic.artist = "严凤英";
        // The count starts at 5, so a like must store 6 and an unlike must store 5 again.
        pic.likeCount = 5;
        pic.save(null);
        ShadowLooper.idleMainLooper();
        User user = new User();
        user.setUsername("13800000002");
        user.setPassword("secret");
        // Signing up makes this user the current one, and the like is recorded in this user's
        // likePic relation.
        user.signUp(new SaveListener<User>() {
            @Override
            public void done(User result, BmobException e) {
            }
        });
        ShadowLooper.idleMainLooper();

        PicPager2Activity pager = openPager(pic);
        // The shown count is the stored likeCount, 5, as text.
        assertEquals("5", pager.likeCountText.getValue());

        // Liking takes the stored count from 5 to 6, shows "6", sets isLiked, and adds the picture
        // to the user's likePic relation.
        pager.updateLikeStatus(true);
        ShadowLooper.idleMainLooper();
        assertEquals(6, storedPic(pic.getObjectId()).likeCount);
        assertEquals("6", pager.likeCountText.getValue());
        assertTrue((Boolean) pager.isLiked.getValue());
        List<HmPic> liked = new ArrayList<>();
        // Finds the HmPic rows that the user's likePic relation points to. Exactly one row means
        // the like added this picture, and only once.
        new BmobQuery<HmPic>().addWhereRelatedTo("likePic", new BmobPointer(user)).findObjects(new FindListener<HmPic>() {
            @Override
            public void done(List<HmPic> list, BmobException e) {
                if (list != null) liked.addAll(list);
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals(1, liked.size());

        // Unliking takes the stored count from 6 back to 5. The relation is not checked after it.
        pager.updateLikeStatus(false);
        ShadowLooper.idleMainLooper();
        assertEquals(5, storedPic(pic.getObjectId()).likeCount);
    }

    @Test
    public void downloadSavesAnUploadedPicture() throws Exception {
        // An uploaded file plus a saved row is what the pager needs to offer a download.
        HmPic pic = uploadedPic("stored.png");

        PicPager2Activity pager = openPager(pic);
        ScreenText.click(pager.getWindow().getDecorView(), "\u4e0b\u8f7d");
        // Polls until some toast exists instead of idling once, because the save may need more
        // than one pass of the main looper before it reports.
        ProcessState.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("\u4fdd\u5b58\u6210\u529f", ShadowToast.getTextOfLatestToast());

        // 已下载 tapped: the picture is only reported as saved, not saved again.
        ScreenText.click(pager.getWindow().getDecorView(), "\u5df2\u4e0b\u8f7d");
        assertEquals("\u5df2\u4fdd\u5b58\u5728\u624b\u673a\u76f8\u518c\u4e2d", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLikeThatIsNotSavedIsNotShown() {
        HmPic pic = new HmPic();
        pic.url = "file:///pic2.jpg";
        pic.likeCount = 5;
        // Only url and a count of 5 are set: the like's outcome is judged by whether the shown
        // count stays at 5.
        pic.save(null);
        ShadowLooper.idleMainLooper();
        User user = new User();
        user.setUsername("13800000003");
        user.setPassword("secret");
        user.signUp(null);
        ShadowLooper.idleMainLooper();

        PicPager2Activity pager = openPager(pic);
        // The picture is removed from the server while it is shown, so saving the like fails.
        pic.delete(null);
        ShadowLooper.idleMainLooper();

        // The like's save fails on the deleted row. The shown count stays "5" and isLiked stays
        // false, so the screen only changes once the backend accepts the like.
        pager.updateLikeStatus(true);
        ShadowLooper.idleMainLooper();
        assertEquals("5", pager.likeCountText.getValue());
        assertFalse((Boolean) pager.isLiked.getValue());
    }

    @Test
    public void downloadOnLegacyStorageShowsTheSavedPicture() throws Exception {
        // Switches the shadowed environment to legacy external storage, the case where the saved
        // picture is found again as a file.
        ShadowEnvironment.setIsExternalStorageLegacy(true);
        HmPic pic = uploadedPic("legacy.png");
        PicPager2Activity pager = openPager(pic);
        ScreenText.click(pager.getWindow().getDecorView(), "\u4e0b\u8f7d");
        ProcessState.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("\u4fdd\u5b58\u6210\u529f", ShadowToast.getTextOfLatestToast());
        // One more idle lets the screen pick up the downloaded state before its text is listed.
        ShadowLooper.idleMainLooper();
        // The picture saved as a file counts as downloaded.
        assertTrue(ScreenText.list(pager).toString(), ScreenText.list(pager).contains("\u5df2\u4e0b\u8f7d"));
    }

    @Test
    public void aPictureWithoutAnIdOffersNoDownload() {
        // As the show page opens its cover: a picture of its address alone.
        HmPic cover = new HmPic();
        // Only url is set and the row is never saved, so the picture has no objectId, and the
        // download label must not appear.
        cover.url = "file:///cover.jpg";
        PicPager2Activity pager = openPager(cover);
        assertFalse(ScreenText.list(pager).toString(), ScreenText.list(pager).contains("\u4e0b\u8f7d"));
    }
}
