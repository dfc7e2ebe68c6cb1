/*
 * Compose calls invoke with its changed flags on each recomposition, and invoke either keeps the
 * last output or draws DisplayBitmapScreen for the stored activity.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.ui.image.DisplayBitmapActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Root Compose body of DisplayBitmapActivity: draws DisplayBitmapScreen for the activity. */
public final class DisplayBitmapContent implements Function2<Composer, Integer, Unit> {
    public final DisplayBitmapActivity activity;
    public final int kind;

    public DisplayBitmapContent(DisplayBitmapActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Low two bits equal to 2 mean nothing forces recomposition, so when the composer may
        // skip, the group is left as it was.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DisplayBitmapScreenKt.DisplayBitmapScreen(activity, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
