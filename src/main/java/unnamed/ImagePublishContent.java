/*
 * Compose content lambda for the image publish activity. Because it implements a raw Function2,
 * both arguments are cast on entry.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.ui.image.ImagePublishActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content of ImagePublishActivity: the publish form, recomposed unless nothing changed.
 */
public final class ImagePublishContent implements Function2 {
    public final ImagePublishActivity activity;
    public final int kind;

    public ImagePublishContent(ImagePublishActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        Composer composer = (Composer) scope;
        int flags = ((Integer) changed).intValue();
        // The screen runs unless the low bits equal 2, meaning no changed inputs, and the force
        // bit is off; otherwise the group is skipped.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            ImagePublishScreenKt.ImagePublishScreen(this.activity, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
