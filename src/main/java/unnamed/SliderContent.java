/*
 * Decides on each invocation whether to compose the slider screen or skip it.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.ui.image.ImageSliderActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Root Compose body of ImageSliderActivity: draws SliderScreen for the activity. */
public final class SliderContent implements Function2<Composer, Integer, Unit> {
    public final ImageSliderActivity activity;
    public final int kind;

    public SliderContent(ImageSliderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // (changed & 3) == 2 means no force bit and no change from the caller; only then, and only
        // while the composer is skipping, is the body skipped.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SliderScreenKt.SliderScreen(activity, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
