/*
 * Follows the face-any deep link through the scheme router to the face-any screen, feeds the
 * screen a picked photo and waits for the merge to fail. The intent the router starts is reused to
 * build the screen, so the url query parameter reaches activity.url decoded. The photo helper
 * writes a small JPEG to the cache dir so onImageSelected gets a real file to compress. After the
 * toast, the loading flag and the view model's state are checked to show that the toast came from
 * the merge.
 */
package com.telnovan.huangmei.ui.faceoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.ui.SchemeFilterActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.FaceEditViewModel;
import unnamed.MergeUiState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The /facemerge/faceAny deep link opens the face-any screen on its template; a picked photo is
 * compressed and merged, and the merge, with no Face++ service here, ends on the screen's failure
 * toast and stops the loading.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaceAnyActivityTest {

    @After
    public void settle() {
        // Settles leftover main-looper work after every test, pass or fail.
        ProcessState.settleMainLooper();
    }

    @Test
    public void opensFromTheLinkAndMergeFailsOnItsOwnPath() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("arouter://app.opera.example/facemerge/faceAny?url=https%3A%2F%2Fimg.example%2Ftemplate.jpg"));
        link.setClass(RuntimeEnvironment.getApplication(), SchemeFilterActivity.class);
        // Only create is run on the router; it forwards the link by starting another activity,
        // which the shadow records.
        SchemeFilterActivity router = Robolectric.buildActivity(SchemeFilterActivity.class, link).create().get();
        Intent started = shadowOf(router).getNextStartedActivity();
        assertEquals(FaceAnyActivity.class.getName(), started.getComponent().getClassName());

        // The screen is built from the exact intent the router produced, so whatever the router
        // put in it reaches the screen.
        FaceAnyActivity activity = Robolectric.buildActivity(FaceAnyActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("https://img.example/template.jpg", activity.url);
        assertTrue(ScreenText.list(activity).toString(), ScreenText.list(activity).contains("选择照片"));

        // A picked photo is compressed (Luban) and then sent to the merge.
        activity.onImageSelected(Uri.fromFile(photo(activity)));
        String toast = null;
        // Polls up to 100 times at 50 ms, about five seconds, because compression and the merge
        // run off the main thread; the loop ends at the first toast.
        for (int i = 0; i < 100 && toast == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            toast = ShadowToast.getTextOfLatestToast();
        }
        // String.valueOf puts "null" in the failure message if no toast came at all.
        assertTrue(String.valueOf(toast), toast != null && toast.startsWith("变装失败，请更换其他图片或稍后重试"));
        // Loading must be FALSE, not just unset, so the failure path has to clear it.
        assertEquals(Boolean.FALSE, activity.loadingState.getValue());
        // The toast is the merge's own failure, told through the view model's state.
        MergeUiState state = ((FaceEditViewModel) activity.viewModel.getValue()).stateFlow.getValue();
        // A messageVersion of 1 means exactly one message was posted, and that message must be the
        // toast shown.
        assertEquals(1, state.messageVersion);
        assertEquals(state.message, toast);
    }

    private static File photo(FaceAnyActivity activity) throws IOException {
        File file = new File(activity.getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 64x64 bitmap stored as a JPEG at quality 90 is enough for the compressor to
            // read.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
