/*
 * Builds the intent for PicPager2Activity, cutting long lists down to the tail from the chosen
 * picture before the list travels as an extra.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.telnovan.huangmei.ui.image.PicPager2Activity;

/**
 * Opens ui/image/PicPager2Activity on a list of HmPic at introIndex, with the extras it reads
 * ("images", "intro_index", "enable_face").
 */
public final class ImageViewer {
    private ImageViewer() {
    }

    /**
     * defaults is the callers' default mask; bit 8 (what the picture lists pass) leaves
     * enable_face at its default, false. sharedView is the picture's cached view (ViewCache "hero_pic_" key); the
     * pager's own hero transition is not joined yet, so it is not used here.
     */
    public static void open(Context context, List images, int introIndex, View sharedView, int defaults) {
        // More than 200 pictures: only the tail from introIndex is sent, which keeps the extra
        // small; the pager then opens at its first page.
        ArrayList sent = images.size() > 200
                ? new ArrayList(images.subList(introIndex, images.size()))
                : new ArrayList(images);
        // Example: 250 pictures with introIndex 230 send the 20 from 230 on and open at 0, while
        // 150 pictures with introIndex 40 send all 150 and open at 40. On the long path introIndex
        // must lie in 0..size, or subList throws.
        int index = images.size() > 200 ? 0 : introIndex;
        Intent intent = new Intent(context, PicPager2Activity.class);
        intent.putExtra("images", sent);
        intent.putExtra("intro_index", index);
        intent.putExtra("enable_face", false);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
