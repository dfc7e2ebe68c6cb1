package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telnovan.huangmei.ui.opera.OperaActivity;

/** Receives the opera cover as a bitmap for the WeChat shares (OperaActivity.shareBitmap). */
public final class ShareImageTarget extends CustomTarget<Bitmap> {
    public final OperaActivity activity;
    public final int kind;

    public ShareImageTarget(OperaActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        activity.shareBitmap = resource;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
