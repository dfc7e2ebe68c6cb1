/*
 * Packs the picture wall bar's arguments into a Function2 that takes a composer and flags and
 * calls the fragment's TabContent with the stored values. WallContent builds one and invokes it at
 * once, so the bar is drawn inside WallContent's own composition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The picture wall's bar (FeedTabFragment.TabContent) with the values it was built with, split out
 * of the DispatchingLambda lambda group, where it was kind 0.
 */
public final class FeedTabBar implements Function2 {
    public final Object first;
    public final int count;
    public final boolean flag;
    public final Object second;
    public final Function0 callback;
    public final Object third;
    public final Object fourth;
    public final int flags;

    /**
     * The arguments go by position: the fragment, the current order, whether the slider dot shows,
     * then the order, publish, search and fans actions, and the base flags.
     */
    public FeedTabBar(final FeedTabFragment first, final int count, final boolean flag, final Function1 clickCallback, final Function0 callback, final Function0 third, final Function0 fourth, final int flags) {
        this.first = first;
        this.count = count;
        this.flag = flag;
        this.second = clickCallback;
        this.callback = callback;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object first, final Object second) {
        final FeedTabFragment feedTabFragment = (FeedTabFragment)this.first;
        final int count = this.count;
        final boolean flag = this.flag;
        final Function1 clickCallback = (Function1)this.second;
        // The low bit is forced on in the changed flags before re-invoking the composable,
        // so the call is treated as a forced recomposition.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
        ((Number)second).intValue();
        // The Composer arrives as invoke's first argument and is cast back here; the stored values
        // fill every other parameter.
        feedTabFragment.TabContent(count, flag, clickCallback, this.callback, (Function0)this.third, (Function0)this.fourth, (Composer)first, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
