/*
 * Supplies the face-off activity's Compose content as a function object with two levels. The
 * instance with id 0 remembers an id 1 instance as a composable lambda and wraps it in
 * ScreenSupport.themed. Any id other than 0 renders FaceOffScreen for the same activity.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.telnovan.huangmei.ui.faceoff.FaceOffActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** id 0 wraps the id 1 body in the theme; id 1 draws the face-off screen from the activity. */
public final class FaceOffContent implements Function2<Composer, Integer, Unit> {
    public final FaceOffActivity activity;
    public final int id;

    public FaceOffContent(FaceOffActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        int flags = changed;
        // If the composer says this call can be skipped, skipToGroupEnd keeps the previous output.
        if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (this.id == 0) {
            Function2 body = ComposableLambdaKt.rememberComposableLambda(1148955143, true, new FaceOffContent(activity, 1), composer, 54);
            ScreenSupport.themed(body, composer, 6);
        } else {
            FaceOffScreenKt.FaceOffScreen(activity, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
