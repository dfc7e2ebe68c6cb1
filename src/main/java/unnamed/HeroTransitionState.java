/*
 * Immutable bundle that one screen leaves in HeroTransitions.pendingState for the next screen. The
 * receiver compares token with the token in its intent before using it. HeroTransitionRunnable
 * draws snapshot as the flying page.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.widget.ImageView;

/**
 * What a launching screen leaves for the hero entry: a snapshot of the pressed item and its
 * window bounds, and optionally the item's own image (heroBitmap) with its bounds and scale type.
 */
public final class HeroTransitionState {
    public final long token;
    public final Bitmap snapshot;
    public final Rect bounds;
    public final Bitmap heroBitmap;
    public final Rect heroSourceBounds;
    public final ImageView.ScaleType heroSpec;

    public HeroTransitionState(long token, Bitmap snapshot, Rect bounds, Bitmap heroBitmap, Rect heroSourceBounds, ImageView.ScaleType heroSpec) {
        this.token = token;
        this.snapshot = snapshot;
        this.bounds = bounds;
        this.heroBitmap = heroBitmap;
        this.heroSourceBounds = heroSourceBounds;
        this.heroSpec = heroSpec;
    }
}
