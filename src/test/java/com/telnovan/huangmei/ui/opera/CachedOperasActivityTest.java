/*
 * Robolectric tests of the downloaded-opera list. The first test saves an Opera whose url points
 * at a small local file, taps download on its page, and destroys the page at once. It then keeps
 * building CachedOperasActivity until the opera's title is listed. The second test adds a cached
 * opera directly through the suspend save and inserts a matching downloads entry. It deletes the
 * opera from the Compose list through the row's click action and the dialog, then checks that the
 * row and the entry are both gone. Compose rows are only composed after an explicit layout
 * request, so the text is read after requesting one.
 */
package com.telnovan.huangmei.ui.opera;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.ScreenText;
import com.telnovan.huangmei.data.model.Opera;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;

import unnamed.CachedOperasSaveSuspend;
import unnamed.MediaStoreHelper;

/**
 * An opera downloaded from its page (served from a local file) is listed among the downloaded ones,
 * also when the page was left before the download ended;
 * one deleted there leaves the list and its download (the MediaStore entry) is removed.
 */
@RunWith(RobolectricTestRunner.class)
public class CachedOperasActivityTest {

    @After
    public void settle() {
        ProcessState.settleMainLooper();
    }

    @Test
    public void aDownloadedOperaIsListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A ten-byte file in the cache dir, which the opera's url points at.
        File file = new File(app.getCacheDir(), "nvfuma.mp3");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {'I', 'D', '3', 4, 0, 0, 0, 0, 0, 0});
        }
        Opera opera = new Opera();
        opera.setTitle("女驸马");
        opera.artist = "严凤英";
        // A file: URI, so the download reads this local file instead of fetching over the network.
        opera.url = Uri.fromFile(file).toString();
        opera.save(null);
        // OperaActivity loads the opera by its objectId, so the id must exist before the page
        // opens.
        ProcessState.idleUntil(() -> opera.getObjectId() != null);

        Intent intent = new Intent(app, OperaActivity.class).putExtra("opera_id", opera.getObjectId());
        ActivityController<OperaActivity> opened = Robolectric.buildActivity(OperaActivity.class, intent).setup();
        View page = opened.get().getWindow().getDecorView();
        ProcessState.idleUntil(() -> ScreenText.list(page).contains("下载"));
        // The host has no MediaStore: the new download entry's file is a stream in memory.
        shadowOf(app.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1"), new ByteArrayOutputStream());
        // The output stream is registered before the tap, so the download has somewhere to write
        // its entry.
        ScreenText.click(page, "下载");
        // The page is left while the opera downloads.
        opened.pause().stop().destroy();

        View[] list = new View[1];
        ProcessState.idleUntil(() -> {
            // A new list activity is built on every poll, so each try reads the cache afresh. This
            // catches a download that finishes after an earlier try.
            list[0] = Robolectric.buildActivity(CachedOperasActivity.class).setup().get().getWindow().getDecorView();
            ProcessState.settleMainLooper();
            // The loaded list's rows are composed in a layout pass, which Robolectric runs only when asked.
            ScreenText.requestLayout(list[0]);
            ProcessState.settleMainLooper();
            return ScreenText.list(list[0]).contains(opera.displayTitle());
        });
        assertTrue(ScreenText.list(list[0]).toString(), ScreenText.list(list[0]).contains(opera.displayTitle()));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aDeletedOperaLeavesTheListAndItsFile() throws Exception {
        Opera opera = new Opera();
        opera.setTitle("天仙配");
        opera.artist = "王少舫";
        // runBlocking waits for the suspend save, so the opera is already cached when the list
        // opens.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> CachedOperasSaveSuspend.addCachedOpera(opera, cont));
        // The opera's download as the page writes it from Android Q on: an entry of the shared downloads.
        Application app = RuntimeEnvironment.getApplication();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Downloads.DISPLAY_NAME, "天仙配-王少舫.mp3");
        values.put(MediaStore.Downloads.MIME_TYPE, "audio/mpeg");
        // The insert must succeed so the delete has an entry to remove. Its display name is
        // title-artist.mp3.
        assertNotNull(app.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values));

        View list = Robolectric.buildActivity(CachedOperasActivity.class).setup().get().getWindow().getDecorView();
        ProcessState.idleUntil(() -> {
            ScreenText.requestLayout(list);
            return ScreenText.list(list).contains(opera.displayTitle());
        });
        // The cache may hold other tests' operas: the delete button ends this opera's row.
        List<SemanticsNode> row = ScreenText.find(list, opera.displayTitle() + opera.artist).getChildren();
        // The row's last child is the delete button.
        SemanticsNode delete = row.get(row.size() - 1);
        ((AccessibilityAction<Function0<Boolean>>) delete.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
        ShadowLooper.idleMainLooper();
        // Confirms the deletion in the dialog.
        ScreenText.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        ProcessState.idleUntil(() -> {
            ScreenText.requestLayout(list);
            return !ScreenText.list(list).contains(opera.displayTitle());
        });

        assertFalse(ScreenText.list(list).toString(), ScreenText.list(list).contains(opera.displayTitle()));
        // No downloads entry with that display name may remain after the delete.
        assertNull(MediaStoreHelper.query(app, "天仙配-王少舫.mp3"));
    }
}
