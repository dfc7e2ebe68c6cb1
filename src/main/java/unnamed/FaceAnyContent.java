/*
 * Supplies the face-any activity's Compose content as a function object with two levels. The
 * instance with id 0 remembers an id 1 instance as a composable lambda and passes it to
 * ScreenSupport.themed. The id 1 instance renders FaceAnyScreen for the same activity.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.telnovan.huangmei.ui.faceoff.FaceAnyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** id 0 wraps the id 1 body in the theme; id 1 draws the face-any screen from the activity. */
public final class FaceAnyContent implements Function2<Composer, Integer, Unit> {
    public final FaceAnyActivity activity;
    public final int id;

    public FaceAnyContent(FaceAnyActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        int flags = changed;
        // When the composer reports that this call can be skipped, skipToGroupEnd keeps the
        // earlier output and nothing below runs.
        if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (this.id == 0) {
            Function2 body = ComposableLambdaKt.rememberComposableLambda(-252160345, true, new FaceAnyContent(activity, 1), composer, 54);
            ScreenSupport.themed(body, composer, 6);
        } else {
            FaceAnyScreenKt.FaceAnyScreen(activity, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
