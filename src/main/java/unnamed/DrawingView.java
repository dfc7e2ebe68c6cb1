/*
 * Keeps one shared instance with a weak map from each view to its running animator, so play can
 * cancel a view's old animation before starting the next one.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;

import java.util.WeakHashMap;

/** Plays a short "tada" (grow and wobble) on a view; a view plays one at a time. */
public final class DrawingView {
    private static DrawingView instance;

    public final WeakHashMap<View, Animator> runningAnimators = new WeakHashMap<>();

    public static DrawingView get(Context context) {
        if (instance == null) {
            instance = new DrawingView();
        }
        return instance;
    }

    public final void play(View view) {
        Animator running = runningAnimators.get(view);
        if (running != null) {
            // cancel also runs the old animator's onAnimationEnd, which removes the map entry;
            // this happens before the new put, so the new entry survives.
            running.cancel();
        }
        // Five keyframes over 1000 ms, 250 ms apart: at 250 ms scale 0.9 and -3°, at 500 ms 1.1
        // and +3°, at 750 ms 1.1 and -3°, and back to 1 and 0° at 1000 ms.
        ObjectAnimator tada = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0F, 0.9F, 1.1F, 1.1F, 1.0F),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0F, 0.9F, 1.1F, 1.1F, 1.0F),
                PropertyValuesHolder.ofFloat(View.ROTATION, 0.0F, -3.0F, 3.0F, -3.0F, 0.0F));
        tada.setDuration(1000L);
        tada.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                runningAnimators.remove(view);
            }
        });
        runningAnimators.put(view, tada);
        tada.start();
    }
}
