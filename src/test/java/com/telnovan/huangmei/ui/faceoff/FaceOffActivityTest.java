/*
 * Saves two face-merge models whose sort orders run against their save order, then checks that the
 * screen lists them by sortOrder and picks the lowest as its current model. Clicking 原图 must start
 * the picture pager, and the first image in its list must be that model's URL. Last, a picked JPEG
 * goes to onImageSelected, and the test polls for the failure toast, after which the upload flag
 * must be false. The models are saved and the looper idled before the activity is built, so its
 * first load sees them.
 */
package com.telnovan.huangmei.ui.faceoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.FaceMergeModel;
import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.ui.image.PicPager2Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Face-off lists its saved models in their sort order; a picked photo is compressed and merged,
 * and the merge, with no Face++ service here, ends on the screen's failure toast and stops the
 * progress. The original (原图) of the chosen model opens in the picture pager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaceOffActivityTest {

    @After
    public void settle() {
        // Settles leftover main-looper work after every test, pass or fail.
        ProcessState.settleMainLooper();
    }

    @Test
    public void listsModelsOpensTheOriginalAndMergeFailsOnItsOwnPath() throws Exception {
        // 贵妃醉酒 is saved first with order 2 and 女驸马 second with order 1, so a list shown in save
        // order fails the check below.
        save("贵妃醉酒", 2);
        save("女驸马", 1);
        ShadowLooper.idleMainLooper();

        FaceOffActivity activity = Robolectric.buildActivity(FaceOffActivity.class).setup().get();
        // Two seconds of looper time in 100 ms steps for the models to load; no frames are drawn
        // in this test.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        List<String> texts = ScreenText.list(activity);
        int first = texts.indexOf("女驸马");
        // 女驸马 must be found and come before 贵妃醉酒; a missing 贵妃醉酒 gives -1 and also fails.
        assertTrue(texts.toString(), first >= 0 && first < texts.indexOf("贵妃醉酒"));
        // The view model's chosen model is the one with the lowest sort order.
        assertEquals("女驸马", activity.getViewModel().model.info);

        // The chosen model's original (原图) opens in the picture pager.
        ScreenText.click(activity.getWindow().getDecorView(), "原图");
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PicPager2Activity.class.getName(), started.getComponent().getClassName());
        // The model with sortOrder 1 has a modelUrl ending in 1.jpg, and that URL must be the
        // first HmPic the pager gets.
        assertEquals("https://img.example/1.jpg", ((HmPic) ((List<?>) started.getSerializableExtra("images")).get(0)).url);

        // A picked photo is compressed (Luban) and then sent to the merge.
        activity.onImageSelected(Uri.fromFile(photo(activity)));
        String toast = null;
        // Up to 100 polls at 50 ms, about five seconds, for the merge to end off the main thread;
        // the loop stops at the first toast.
        for (int i = 0; i < 100 && toast == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            toast = ShadowToast.getTextOfLatestToast();
        }
        assertTrue(String.valueOf(toast), toast != null && toast.startsWith("变装失败，请更换其他图片或稍后重试"));
        // The upload flag must be back to FALSE, so the progress stops on failure.
        assertEquals(Boolean.FALSE, activity.uploadingState.getValue());
    }

    /**
     * The model URL comes from the sort order, e.g. order 2 gives 2.jpg, so an opened original can
     * be traced to its model; faceZone is a fixed four-number string.
     */
    private static void save(String info, int sortOrder) {
        FaceMergeModel model = new FaceMergeModel();
        model.info = info;
        model.sortOrder = sortOrder;
        model.modelUrl = "https://img.example/" + sortOrder + ".jpg";
        model.faceZone = "10,10,100,100";
        model.save(null);
    }

    private static File photo(FaceOffActivity activity) throws IOException {
        File file = new File(activity.getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 64x64 bitmap stored as a JPEG is enough for the compressor to read.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
