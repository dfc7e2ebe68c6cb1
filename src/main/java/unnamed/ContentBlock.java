/*
 * Adapts DramaDetailActivity.Content to the Function2 form that Compose calls with a composer and
 * change flags. For kind 0, the block skips itself when Compose reports nothing changed. Any other
 * kind always recomposes Content, passing the stored flags with bit 1 set through
 * updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.telnovan.huangmei.ui.drama.DramaDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The drama page's Content as a composable block: kind 0 is the root content that onCreate sets,
 * kinds 1 and 3 redraw Content with the flags it was called with (its restart).
 */
public final class ContentBlock implements Function2<Composer, Integer, Unit> {
    public final DramaDetailActivity activity;
    public final int changed;
    public final int kind;

    public ContentBlock(DramaDetailActivity activity, int kind) {
        this(activity, 0, kind);
    }

    public ContentBlock(DramaDetailActivity activity, int changed, int kind) {
        this.activity = activity;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        if (kind == 0) {
            // Low bits equal to 2 mean the inputs are unchanged. When the composer also allows
            // skipping, the whole group is skipped.
            if ((flags & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                activity.Content(composer, 0);
            }
        } else {
            activity.Content(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        }
        return Unit.INSTANCE;
    }
}
