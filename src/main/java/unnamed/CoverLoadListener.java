/*
 * A Glide request listener for the opera screen's cover. Both callbacks start the postponed enter
 * transition. Only a successful load sets the drawable directly, and only when transitionEnabled
 * is set.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telnovan.huangmei.ui.opera.OperaActivity;

/**
 * Cover load of the opera screen's shared-element entry: the loaded picture goes into the cover
 * view and the postponed enter transition starts; a failure starts it too, so the page never
 * waits on the network.
 */
public final class CoverLoadListener implements RequestListener<Drawable> {
    public final OperaActivity activity;
    public final int kind;

    public CoverLoadListener(OperaActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        activity.supportStartPostponedEnterTransition();
        // Returning false lets Glide still run its usual failure handling on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
            boolean isFirstResource) {
        // With the transition off, the drawable is left to Glide's own target.
        if (activity.transitionEnabled) {
            activity.getCoverImage().setImageDrawable(resource);
        }
        activity.supportStartPostponedEnterTransition();
        // Returning false also lets Glide deliver the resource to the target after this.
        return false;
    }
}
