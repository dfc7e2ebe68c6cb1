/*
 * A static helper with no instances. It starts the video list from any Context and passes
 * show_mine, which VideoListFactory reads when it first creates the list's view model.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.telnovan.huangmei.ui.video.VideoListActivity;

/** Opens the video list, either all videos or only the user's liked ones (extra show_mine). */
public final class VideoPrefs {
    private VideoPrefs() {
    }

    public static void setEnabled(Context context, boolean showMine) {
        Intent intent = new Intent(context, VideoListActivity.class);
        intent.putExtra("show_mine", showMine);
        context.startActivity(intent);
    }
}
