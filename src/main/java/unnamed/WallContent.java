/*
 * Compose content lambda that draws WallScreen for the image wall activity and skips the call when
 * the caller reports no change.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.ui.image.ImageWallActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Root Compose body of ImageWallActivity: draws WallScreen for the activity. */
public final class WallContent implements Function2<Composer, Integer, Unit> {
    public final ImageWallActivity activity;
    public final int kind;

    public WallContent(ImageWallActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Low bits of changed equal to 2 mean the caller reported no change. With a skipping
        // composer the previous content is kept instead of calling WallScreen again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            WallScreenKt.WallScreen(activity, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
