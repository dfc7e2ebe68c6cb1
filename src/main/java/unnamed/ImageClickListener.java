/*
 * Click listener shared by two face screens: index picks the action, and the activity is cast to
 * match it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.telnovan.huangmei.ui.faceoff.FaceAnyActivity;
import com.telnovan.huangmei.ui.faceoff.FaceOffActivity;

/**
 * A click on a face screen's big picture: index 1 is the face-off screen, which previews it; index
 * 0 the face-any screen, which picks another photo.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int index;

    public ImageClickListener(Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            // Index 1 with an activity that is not a FaceOffActivity throws ClassCastException.
            case 1:
                ((FaceOffActivity) this.activity).openPreview();
                return;
            // Every index other than 1 lands here, so the activity must then be a FaceAnyActivity.
            default:
                ((FaceAnyActivity) this.activity).imagePicker.pick();
                return;
        }
    }
}
