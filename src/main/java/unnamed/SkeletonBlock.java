/*
 * Holds one Skeleton call's activity, colour and changed flags, and when invoked with a composer
 * calls the activity's Skeleton again with them; the Integer passed to invoke is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.telnovan.huangmei.ui.drama.DramaDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Redraws the drama page's loading skeleton with the colour and flags it was called with. */
public final class SkeletonBlock implements Function2<Composer, Integer, Unit> {
    public final DramaDetailActivity activity;
    public final long color;
    public final int changed;

    public SkeletonBlock(DramaDetailActivity activity, long color, int changed) {
        this.activity = activity;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        // changed | 1 adds the force bit, so the repeated call runs its body.
        activity.Skeleton(color, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
