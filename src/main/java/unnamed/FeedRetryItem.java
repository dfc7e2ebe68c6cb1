/*
 * Draws the picture wall's full-width retry footer after the next page failed. The tap goes to a
 * LazyViewModelProvider built for the fragment with argument 0, the same action the empty wall's
 * retry builds.
 */
package unnamed;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The picture wall's footer after a failed next page: tap to retry, split out of the
 * ComposableBlocks lambda group, where it was case 5.
 */
public final class FeedRetryItem implements Function3 {
    public final Object target;

    public FeedRetryItem(FeedTabFragment fragment) {
        this.target = fragment;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Object empty = Composer.Companion.getEmpty();
        FeedTabFragment fragment = (FeedTabFragment) target;
        LazyStaggeredGridItemScope itemScope = (LazyStaggeredGridItemScope) scopeArg;
        Composer castComposer = (Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        // Dereferences the item scope, so a null scope fails here before anything is drawn.
        itemScope.getClass();
        // The body runs unless these flags mark the call as skippable; otherwise the whole group
        // is skipped.
        boolean active = (changedFlags & 0x11) != 16;
        Composer composer = castComposer;
        if (composer.shouldExecute(active, changedFlags & 1)) {
            // The retry click action is rebuilt only when the fragment instance
            // changes; otherwise the remembered one is reused so the clickable
            // modifier stays stable.
            boolean changed = composer.changedInstance(fragment);
            Object rememberedValue = composer.rememberedValue();
            // The empty marker means nothing was remembered in this slot yet, as on the first
            // composition.
            if (changed || rememberedValue == empty) {
                rememberedValue = new LazyViewModelProvider(fragment, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            // Full width lets the centred retry text span both grid columns.
            fragment.RetryText(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), (Function0) rememberedValue, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
