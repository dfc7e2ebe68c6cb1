/*
 * Holds two unrelated static helpers. One is a composable video card that runs playAction when
 * clicked. The other reads external storage and reports its total and available bytes.
 */
package unnamed;

import android.os.Environment;
import android.os.StatFs;

import com.telnovan.huangmei.data.model.HmVideo;

import java.io.File;

public abstract class SdkSettingsHolder {
    public static final void VideoItem(HmVideo video, Modifier2 modifier2, String title, Callback0 playAction, Composer composer, int $changed) {
        ActiveComposer composer2 = (ActiveComposer) composer;
        // The integer is this composable's fixed restart group key.
        composer2.startRestartGroup(319061280);
        // Change flags for each parameter; decides below whether the content can be skipped.
        int dirty = $changed | (composer2.changedInstance(video) ? 4 : 2) | 0x30 | (composer2.changed(title) ? 256 : 128)
                | (composer2.changedInstance(playAction) ? 2048 : 1024);
        Modifier2 modifier;
        // 0x493 masks bit 0 plus the "unchanged" bits for video (2), modifier (0x10), title (128)
        // and playAction (1024). The value 1170 (0x492) means all four are unchanged and bit 0 is
        // clear, and only then may the content be skipped.
        if (composer2.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // The card's ratio is width over height, for example 1920x1080 gives about 1.78. It
            // falls back to 1.6 when either dimension is 0 or negative.
            float height = video.getWidth() > 0 && video.getHeight() > 0 ?
                    ((float) video.getWidth()) / video.getHeight() : 1.6f;
            // An empty cover image is replaced by the video URL plus a fixed query suffix.
            String image = video.getCoverImage().length() == 0
                    ? CommonUtils.concatTwo(video.getUrl(), "?vframe/png/offset/5")
                    : video.getCoverImage();
            BaseModifier baseModifier = BaseModifier.INSTANCE;
            TimeoutRunner.drawPlayButton(ColorResources.clickable(LayoutUtils.fillFraction(Checks.padding(baseModifier, 5.0F), 1.0F), false, null, playAction, 15), null, null, null,
                    ComposableLambdaKt.P(-1454731794, new VideoCardContent(height, video, image, title, 1), composer2), composer2, 196608, 30);
            // The executed branch passes BaseModifier.INSTANCE on to the restart lambda, not the
            // incoming modifier2.
            modifier = baseModifier;
        } else {
            composer2.skipToGroupEnd();
            modifier = modifier2;
        }
        // A non-null scope means this group can restart. The lambda re-invokes the composable with
        // the same arguments and the original change flags.
        ScopeUpdate endMarker = composer2.endRestartGroup();
        if (endMarker != null) {
            endMarker.updateBlock = new ContentLambda6(video, modifier, title, playAction, $changed);
        }
    }

    public static SdkSettings queryStorageStats() {
        String stat = "mounted";
        // Only a read-write or read-only mounted state continues. Any other state returns null.
        String state = Environment.getExternalStorageState();
        if (!stat.equals(state)
                && !"mounted_ro".equals(state)) {
            return null;
        }
        File root = Environment.getExternalStorageDirectory();
        SdkSettings storage = new SdkSettings();
        storage.store = root;
        StatFs statFs = new StatFs(root.getAbsolutePath());

        long blockSize = statFs.getBlockSize();

        long totalBlocks = statFs.getBlockCount();

        long availableBlocks = statFs.getAvailableBlocks();
        // Block counts are widened to long before multiplying, so large volumes do not overflow
        // int. For example, 1,000,000 blocks of 4096 bytes gives 4,096,000,000. maxSize is the
        // total and currentSize the available bytes.
        storage.maxSize = totalBlocks * blockSize;
        storage.currentSize = availableBlocks * blockSize;
        return storage;
    }
}
