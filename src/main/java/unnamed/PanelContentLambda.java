/*
 * Composable content callback. It builds a LazyLoadContent from the captured lists, flags and
 * click callbacks and stores it in the composer's remembered slot. It then renders that content
 * through SurfaceLayout.render, together with the list state and 80-unit padding in the second and
 * fourth padding positions. The content is rebuilt only when one of its inputs changes.
 */
package unnamed;

import java.util.List;

public final class PanelContentLambda implements TriCallback
{
    public final LazyListState listState;
    public final boolean primaryVisible;
    public final List primaryItems;
    public final int selectedIndex;
    public final ClickCallback onPrimaryClick;
    public final List secondaryItems;
    public final boolean secondaryVisible;
    public final boolean tertiaryVisible;
    public final boolean selectionEnabled;
    public final ClickCallback onSecondaryClick;
    public final ClickCallback onTertiaryClick;
    public final boolean loading;
    public final Callback0 onLoadMore;
    public final boolean hasMore;

    public PanelContentLambda(LazyListState lazyListState, boolean primaryVisible, List primaryItems, int selectedIndex, ClickCallback onPrimaryClick, List secondaryItems, boolean secondaryVisible, boolean tertiaryVisible, boolean selectionEnabled, ClickCallback onSecondaryClick, ClickCallback onTertiaryClick, boolean loading, Callback0 onLoadMore, boolean hasMore)
    {
        this.listState = lazyListState;
        this.primaryVisible = primaryVisible;
        this.primaryItems = primaryItems;
        this.selectedIndex = selectedIndex;
        this.onPrimaryClick = onPrimaryClick;
        this.secondaryItems = secondaryItems;
        this.secondaryVisible = secondaryVisible;
        this.tertiaryVisible = tertiaryVisible;
        this.selectionEnabled = selectionEnabled;
        this.onSecondaryClick = onSecondaryClick;
        this.onTertiaryClick = onTertiaryClick;
        this.loading = loading;
        this.onLoadMore = onLoadMore;
        this.hasMore = hasMore;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3)
    {
        ContentScope scope = (ContentScope)obj;
        ComposeScope composeScope = (ComposeScope)obj2;
        int intValue = ((Integer)obj3).intValue();
        // getClass throws a NullPointerException when scope is null.
        scope.getClass();
        Composer composer = (Composer)composeScope;
        // shouldExecute receives bit 0 of the flags and whether bits 0 and 4 together equal
        // exactly 16. Flags of 16 pass false as the second argument, and flags of 17 pass true.
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            PaddingValues paddingValues = Checks.padding(0.0f, 80.0f, 0.0f, 80.0f, 5);
            ColorProvider colorProvider = LayoutUtils.defaultProvider;
            // Uses non-short-circuit | so every changed call runs each time. listState is left out
            // because it goes straight to render rather than into the remembered content.
            boolean changed = composer.changed(this.primaryVisible) | composer.changed(this.primaryItems) | composer.changed(this.selectedIndex) | composer.changedInstance(this.onPrimaryClick) | composer.changed(this.secondaryItems) | composer.changed(this.secondaryVisible) | composer.changed(this.tertiaryVisible) | composer.changed(this.selectionEnabled) | composer.changedInstance(this.onSecondaryClick) | composer.changedInstance(this.onTertiaryClick) | composer.changed(this.loading) | composer.changedInstance(this.onLoadMore) | composer.changed(this.hasMore);
            Object remembered = composer.rememberedValue();
            // Builds a new LazyLoadContent on first use, when the slot still holds the EMPTY
            // marker, or when any captured input changed; otherwise the stored instance is reused.
            if (changed || remembered == ComposerMarkers.EMPTY) {
                remembered = new LazyLoadContent(this.primaryVisible, this.secondaryItems, this.secondaryVisible, this.tertiaryVisible, this.loading, this.hasMore, this.primaryItems, this.selectedIndex, this.onPrimaryClick, this.selectionEnabled, this.onSecondaryClick, this.onTertiaryClick, this.onLoadMore);
                composer.updateRememberedValue(remembered);
            }
            ClickCallback themeSet = (ClickCallback)remembered;
            SurfaceLayout.render(colorProvider, this.listState, paddingValues, null, null, null, false, null, themeSet, composer, 390, 504);
        } else {
            // When the body is not run, the composer jumps past the contents of this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
