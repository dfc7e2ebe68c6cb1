/*
 * Meant to be posted and run once. It builds overlay ImageViews on the host and animates them all
 * with one AnimatorSet. flyer adds each overlay at its start rect with a top-left pivot; flight
 * returns four animators that move that corner and scale the view until it covers the destination
 * rect. heroActiveState is true from just before the set starts until the end listener runs, which
 * removes the overlays, resets the flag and calls onDone once.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.telnovan.huangmei.ui.organization.OrganizationActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Plays the hero entry on the host: the source snapshot flies from its start rect to the page's
 * bounds (target), and the hero image, when there is one, to its end rect. The overlay views are
 * removed and onDone runs when the animation ends or is cancelled.
 */
public final class HeroTransitionRunnable implements Runnable {
    private static final long DURATION_MS = 300L;

    public final OrganizationActivity activity;
    public final HeroSnapshot hero;
    public final ViewGroup host;
    public final HeroTransitionState state;
    public final float startX;
    public final float startY;
    public final float startWidth;
    public final float startHeight;
    public final RectF target;
    public final Function0 onDone;

    public HeroTransitionRunnable(OrganizationActivity activity, HeroSnapshot hero, ViewGroup host, HeroTransitionState state, float startX, float startY, float startWidth, float startHeight, RectF target, Function0 onDone) {
        this.activity = activity;
        this.hero = hero;
        this.host = host;
        this.state = state;
        this.startX = startX;
        this.startY = startY;
        this.startWidth = startWidth;
        this.startHeight = startHeight;
        this.target = target;
        this.onDone = onDone;
    }

    @Override
    public void run() {
        // A finishing or destroyed activity gets no overlays and no animation, but onDone still
        // runs so the caller's follow-up is not left waiting.
        if (activity.isFinishing() || activity.isDestroyed()) {
            onDone.invoke();
            return;
        }
        final List<View> overlays = new ArrayList<>();
        List<Animator> animators = new ArrayList<>();
        // The page snapshot always comes from the state and uses FIT_XY, so it stretches to fill
        // any rect it is scaled to.
        ImageView page = flyer(state.snapshot, ImageView.ScaleType.FIT_XY, startX, startY, startWidth, startHeight);
        overlays.add(page);
        animators.addAll(flight(page, startX, startY, startWidth, startHeight, target));
        // The hero image flies only when a HeroSnapshot was given; otherwise the page snapshot
        // flies alone.
        if (hero != null) {
            ImageView image = flyer(hero.bitmap, hero.scaleType == null ? ImageView.ScaleType.CENTER_CROP : hero.scaleType, hero.left, hero.top, hero.width, hero.height);
            overlays.add(image);
            animators.addAll(flight(image, hero.left, hero.top, hero.width, hero.height, hero.end));
        }
        // The page's own logo stays hidden while its copy is in flight.
        activity.heroActiveState.setValue(Boolean.TRUE);
        // playTogether starts every animator at once with the same duration and interpolator, so
        // the page and the hero land together.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(DURATION_MS);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            // The finished flag makes the cleanup and onDone run once, even if the end is reported
            // again.
            private boolean finished;

            @Override
            public void onAnimationEnd(Animator animation) {
                if (finished) {
                    return;
                }
                finished = true;
                for (View view : overlays) {
                    host.removeView(view);
                }
                activity.heroActiveState.setValue(Boolean.FALSE);
                onDone.invoke();
            }
        });
        set.start();
    }

    private ImageView flyer(android.graphics.Bitmap bitmap, ImageView.ScaleType scaleType, float x, float y, float width, float height) {
        ImageView view = new ImageView(activity);
        view.setScaleType(scaleType);
        view.setImageBitmap(bitmap);
        // The top-left pivot keeps the view anchored at x and y while it scales.
        view.setPivotX(0f);
        view.setPivotY(0f);
        view.setX(x);
        view.setY(y);
        // The layout size is the rounded start size; all later size changes come from scaling
        // alone, not from new layout params.
        host.addView(view, new ViewGroup.LayoutParams(Math.round(width), Math.round(height)));
        return view;
    }

    private static List<Animator> flight(View view, float x, float y, float width, float height, RectF to) {
        List<Animator> list = new ArrayList<>();
        list.add(ObjectAnimator.ofFloat(view, View.X, x, to.left));
        list.add(ObjectAnimator.ofFloat(view, View.Y, y, to.top));
        // Scale is destination size over start size. For example, a start width of 100 flying to a
        // 300-wide rect ends at scaleX 3, so with the top-left pivot it covers to.left through
        // to.left + 300.
        list.add(ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, to.width() / width));
        list.add(ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, to.height() / height));
        return list;
    }
}
