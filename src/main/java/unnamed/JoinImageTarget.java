/*
 * When Glide calls onResourceReady, the target checks that the activity is alive. It then draws
 * the decoded watermark over FaceOffViewModel.resultBitmap at the display width, stores the result
 * back in that static field and shows it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telnovan.huangmei.ui.faceoff.FaceOffActivity;
import com.telnovan.huangmei.utils.ImageUtils;

/**
 * The face-off screen's wait for the model's joined picture: once it is loaded, the merged result
 * is watermarked (scaled to the screen width), kept as the shared result and shown on the big
 * picture.
 */
public final class JoinImageTarget extends CustomTarget<Bitmap> {
    public final FaceOffActivity activity;
    public final int index;

    public JoinImageTarget(FaceOffActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The image can arrive after the screen is closed, so the callback checks again before
        // drawing.
        BaseActivity context = FaceOffActivity.contextOf(this.activity);
        if (context.isDestroyed()) {
            return;
        }
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The watermark is decoded fresh from the drawable on every delivery.
        Bitmap watermark = BitmapFactory.decodeResource(context.getResources(), com.telnovan.huangmei.R.drawable.ic_face_watermark);
        Bitmap watermarked = ImageUtils.drawWatermark(FaceOffViewModel.resultBitmap, watermark, screenWidth);
        // The static field now holds the watermarked bitmap, so later readers of resultBitmap get
        // the marked version.
        FaceOffViewModel.resultBitmap = watermarked;
        // If the view is not yet bound, only the stored result is updated.
        if (this.activity.bigImageView != null) {
            this.activity.bigImageView.setImageBitmap(watermarked);
        }
    }

    /**
     * onResourceReady keeps no reference to resource, so there is nothing to drop when Glide
     * clears the load.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
