/*
 * Renders a lazy grid of artists as a three-argument function taking a content scope, the composer
 * and a change-flag integer. The grid's item content is an ArtistGridContent built from the
 * captured artists, context, expanded flag and click callback. It is kept in the composer's
 * remembered slot and rebuilt only when one of those inputs changes.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class ArtistListContent2 implements Function3 {
    public final ListStateScroller $state;
    public final List $artists;
    public final Context $context;
    public final boolean $expanded;
    public final Callback0 $onClick;
    public final BooleanState $offsetState;

    public ArtistListContent2(ListStateScroller state, List artists, Context context, boolean expanded, Callback0 callback0, BooleanState offsetState) {
        this.$state = state;
        this.$artists = artists;
        this.$context = context;
        this.$expanded = expanded;
        this.$onClick = callback0;
        this.$offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentScope contentScope = (ContentScope) obj;
        ComposeScope composeScope = (ComposeScope) obj2;
        int intValue = ((Integer) obj3).intValue();
        // getClass() here only forces a NullPointerException when the scope is null; the scope is
        // not otherwise used.
        contentScope.getClass();
        Composer composer = (Composer) composeScope;
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            List artists = this.$artists;
            boolean changed = composer.changed(artists);
            Context context = this.$context;
            boolean changed2 = changed | composer.changed(context);
            boolean expanded = this.$expanded;
            boolean changed3 = changed2 | composer.changedFlag(expanded);
            Callback0 onClick = this.$onClick;
            boolean changed4 = changed3 | composer.changedInstance(onClick);
            Object remembered = composer.rememberedValue();
            // The cached content is replaced when any of the four inputs is reported changed, or
            // when the slot still holds EmptyState.EMPTY on the first pass.
            if (changed4 || remembered == EmptyState.EMPTY) {
                remembered = new ArtistGridContent(artists, expanded, context, onClick);
                composer.updateRememberedValue(remembered);
            }
            // Cells are sized by MinSizeSizer(110.0f). The padding is built from 0, the animated
            // offset value read on every pass, 0 and 80, so the offset changes the grid's padding.
            CallbackBase.lazyGrid(new MinSizeSizer(110.0f), LayoutUtils.defaultModifier, this.$state, Checks.paddingValuesOf(0.0f, ((AnimationValueFloat) this.$offsetState.getValue()).value, 0.0f, 80.0f, 5), null, null, null, false, null, (ClickCallback) remembered, composer, 48, 1008);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
