package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityOptionsCompat;

import java.util.concurrent.atomic.AtomicLong;

/** Starts screens, counting the starts, with an optional scale-up animation from a view. */
public final class ActivityStarter {
    /**
     * Incremented before startActivity runs, so a start that then throws is still counted; the
     * AtomicLong keeps the count exact across threads.
     */
    public static final AtomicLong counter = new AtomicLong();

    private ActivityStarter() {
    }

    /** Options that scale the new screen up from the view; null (no animation) without a view. */
    public static Bundle buildOptions(View view) {
        if (view == null) {
            return null;
        }
        // The starting rectangle is the view's own bounds, from 0,0 to its width and height, so
        // the new screen grows out of the view. A view not yet laid out has width and height 0.
        return ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
    }

    public static void start(Context context, Intent intent, Bundle options) {
        counter.incrementAndGet();
        // Outside an activity the start needs a task of its own.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // options may be null, as buildOptions returns without a view; the start then uses the
        // default transition.
        context.startActivity(intent, options);
    }

    /**
     * Shows in target the image of the view the opening screen registered under key in ViewCache
     * (its shared cover), so the page has its picture before any load; true when it did. Without a
     * key (mask bit 4), or with no such view or picture, nothing is shown.
     */
    public static boolean tryLoadCached(Activity activity, ImageView target, String key, int mask) {
        // Bit 4 of mask drops the key, so mask 4 or 6 always gives false, while mask 1 or 2 still
        // looks the key up.
        if ((mask & 4) != 0) {
            key = null;
        }
        Object view = key != null ? ViewCache.getAttachedView(key) : null;
        // A missing view, or one that is not an ImageView, gives false without touching target.
        if (!(view instanceof ImageView)) {
            return false;
        }
        Drawable drawable = ((ImageView) view).getDrawable();
        Drawable.ConstantState state = drawable != null ? drawable.getConstantState() : null;
        if (state == null) {
            return false;
        }
        // newDrawable makes a separate Drawable from the shared constant state, so target gets its
        // own bounds and callback instead of sharing the source view's Drawable object.
        target.setImageDrawable(state.newDrawable(activity.getResources()));
        return true;
    }
}
