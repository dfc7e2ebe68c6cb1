/*
 * Content body for a scoped list screen. invoke decides whether to recompose and memoizes a
 * HomeNewsState built from the UI state, the items list and the content callbacks. It passes that
 * object, the scroll state and a padded inset to SurfaceLayout.renderList. While the state is
 * loading but not refreshing, it also emits a layout node centered in the scope that hosts
 * LoadingOverlay with loadingContent. The memoized object is built on the first pass and rebuilt
 * whenever the composer reports a change in any input it captures.
 */
package unnamed;

import java.util.List;

/**
 * Callback3 implementation whose fields are fixed at construction; invoke reads them but never
 * writes them.
 */
public final class HomeContent implements Callback3 {
    /**
     * Passed straight to renderList; it is not part of the memoized object or its change checks.
     */
    public final ListScrollState scrollState;
    public final boolean enabled;
    public final HomeUiState state;
    public final ClickCallback headerContent;
    public final ClickCallback itemsContent;
    public final Callback0 footerContent;
    public final ClickCallback bannerContent;
    /**
     * Compared with changedInstance, so handing over the same list object counts as unchanged even
     * if its contents differ.
     */
    public final List items;
    public final ClickCallback searchBox;
    public final ClickCallback adsContent;
    public final ClickCallback newsContent;
    public final Callback0 entranceContent;
    public final Callback2 entranceSlot;
    public final Callback0 keywordsContent;
    public final Callback2 keywordsSlot;
    public final Callback0 adContent;
    public final Callback0 newsHeader;
    public final Callback2 newsSlot;
    public final Callback0 footer;
    public final Callback0 spacer;
    public final ClickCallback bottomContent;
    public final Callback0 sideContent;
    public final Callback0 topContent;
    public final ClickCallback extraContent;
    public final ClickCallback overlayContent;
    public final ClickCallback fabContent;
    /**
     * Used only by the loading overlay and not captured in HomeNewsState.
     */
    public final Callback0 loadingContent;

    /**
     * Stores every argument as given, with no null checks; items keeps the caller's list
     * reference.
     */
    public HomeContent(
            ListScrollState scrollState,
            boolean enabled,
            HomeUiState state,
            ClickCallback headerContent,
            ClickCallback itemsContent,
            Callback0 footerContent,
            ClickCallback bannerContent,
            List items,
            ClickCallback searchBox,
            ClickCallback adsContent,
            ClickCallback newsContent,
            Callback0 entranceContent,
            Callback2 entranceSlot,
            Callback0 keywordsContent,
            Callback2 keywordsSlot,
            Callback0 adContent,
            Callback0 newsHeader,
            Callback2 newsSlot,
            Callback0 footer,
            Callback0 spacer,
            ClickCallback bottomContent,
            Callback0 sideContent,
            Callback0 topContent,
            ClickCallback extraContent,
            ClickCallback overlayContent,
            ClickCallback fabContent,
            Callback0 loadingContent) {
        this.scrollState = scrollState;
        this.enabled = enabled;
        this.state = state;
        this.headerContent = headerContent;
        this.itemsContent = itemsContent;
        this.footerContent = footerContent;
        this.bannerContent = bannerContent;
        this.items = items;
        this.searchBox = searchBox;
        this.adsContent = adsContent;
        this.newsContent = newsContent;
        this.entranceContent = entranceContent;
        this.entranceSlot = entranceSlot;
        this.keywordsContent = keywordsContent;
        this.keywordsSlot = keywordsSlot;
        this.adContent = adContent;
        this.newsHeader = newsHeader;
        this.newsSlot = newsSlot;
        this.footer = footer;
        this.spacer = spacer;
        this.bottomContent = bottomContent;
        this.sideContent = sideContent;
        this.topContent = topContent;
        this.extraContent = extraContent;
        this.overlayContent = overlayContent;
        this.fabContent = fabContent;
        this.loadingContent = loadingContent;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ContentScope scope = (ContentScope) p1;
        ComposeScope compScope = (ComposeScope) p2;
        // Unboxing the third argument throws NullPointerException if it is null.
        int flags = (Integer) p3;
        scope.getClass();
        // When neither bit of 6 is set, the composer is asked whether scope changed, and 4
        // (changed) or 2 (same) is merged into flags.
        if ((flags & 6) == 0) {
            flags |= ((UiComposer) compScope).changed(scope) ? 4 : 2;
        }

        // The pass can be skipped only when the 0x13 bits equal exactly 18; any other pattern
        // forces the update path.
        boolean shouldRecompose = (flags & 0x13) != 18;
        UiComposer composer = (UiComposer) compScope;

        if (composer.shouldUpdate(flags & 1, shouldRecompose)) {
            // Only the fourth value is non-zero (110), so the padding is zero apart from that one
            // value.
            InsetValues basePadding = StateFlowFactory.paddingValues(0.0F, 0.0F, 0.0F, 110.0F, 7);
            ColorProvider paletteColorProvider = ListStateCollector.provider;

            // Each input is compared on every pass, and because |= does not short-circuit, all the
            // comparisons run even after one reports a change. enabled uses the boolean check,
            // state and items use identity checks, and the callbacks use the general changed
            // check.
            boolean shouldRecomposeFinal = composer.changedFlag(enabled);
            shouldRecomposeFinal |= composer.changedInstance(state);
            shouldRecomposeFinal |= composer.changed(headerContent);
            shouldRecomposeFinal |= composer.changed(itemsContent);
            shouldRecomposeFinal |= composer.changed(footerContent);
            shouldRecomposeFinal |= composer.changed(bannerContent);
            shouldRecomposeFinal |= composer.changedInstance(items);
            shouldRecomposeFinal |= composer.changed(searchBox);
            shouldRecomposeFinal |= composer.changed(adsContent);
            shouldRecomposeFinal |= composer.changed(newsContent);
            shouldRecomposeFinal |= composer.changed(entranceContent);
            shouldRecomposeFinal |= composer.changed(entranceSlot);
            shouldRecomposeFinal |= composer.changed(keywordsContent);
            shouldRecomposeFinal |= composer.changed(keywordsSlot);
            shouldRecomposeFinal |= composer.changed(adContent);
            shouldRecomposeFinal |= composer.changed(newsHeader);
            shouldRecomposeFinal |= composer.changed(newsSlot);
            shouldRecomposeFinal |= composer.changed(footer);
            shouldRecomposeFinal |= composer.changed(spacer);
            shouldRecomposeFinal |= composer.changed(bottomContent);
            shouldRecomposeFinal |= composer.changed(sideContent);
            shouldRecomposeFinal |= composer.changed(topContent);
            shouldRecomposeFinal |= composer.changed(extraContent);
            shouldRecomposeFinal |= composer.changed(overlayContent);
            shouldRecomposeFinal |= composer.changed(fabContent);
            Object memoizedValue = composer.rememberedValue();
            // Rebuilt on the first pass, when the slot is EMPTY, or when any comparison above was
            // true; otherwise the remembered instance is reused.
            if (shouldRecomposeFinal || memoizedValue == ComposerConstants.EMPTY) {
                memoizedValue = new HomeNewsState(
                        state,
                        enabled,
                        headerContent,
                        itemsContent,
                        footerContent,
                        bannerContent,
                        items,
                        searchBox,
                        adsContent,
                        newsContent,
                        entranceContent,
                        entranceSlot,
                        keywordsContent,
                        keywordsSlot,
                        adContent,
                        newsHeader,
                        newsSlot,
                        footer,
                        spacer,
                        bottomContent,
                        sideContent,
                        topContent,
                        extraContent,
                        overlayContent,
                        fabContent);
                composer.updateRememberedValue(memoizedValue);
            }
            // The memoized object serves as the list's content callback.
            ClickCallback newsState = (ClickCallback) memoizedValue;

            int surfaceFlags = 390;
            int surfaceFlags2 = 504;

            // The list is rendered on every update pass before the optional overlay, so the
            // overlay node follows it in composition order.
            SurfaceLayout.renderList(
                    paletteColorProvider,
                    scrollState,
                    basePadding,
                    null,
                    null,
                    null,
                    false,
                    null,
                    newsState,
                    composer,
                    surfaceFlags,
                    surfaceFlags2);

            // loading content in a box centered over the list
            if (state.isLoading() && !state.refreshing) {
                // The two branches use different group keys, which keeps the overlay and the empty
                // branch in distinct groups.
                composer.startReplaceableGroup(67700407);
                Alignment2D center = LayoutConstants.center;
                // The box is aligned to center within the caller's ContentScope, and the measure
                // rule uses the same center alignment.
                Modifier2 boxModifier = scope.align(EmptyModifier.INSTANCE, center);
                MeasureRule measureRule = BoxLayouts.measureRule(center, false);
                // The key hash written to the node comes from the composer's compound key hash,
                // folded to an int.
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap localMap = composer.currentLocalMap();
                Modifier2 nodeModifier = ModifierUtils.materialize(composer, boxModifier);
                NodeCompanion.DEFAULT.getClass();
                composer.startNode();
                // On first insertion a new layout node is created from the factory; on later
                // passes the existing node is reused and only updated.
                if (composer.inserting) {
                    composer.createNode(NodeFactories.layoutNode);
                } else {
                    composer.useNode();
                }
                // The measure rule, local map and key hash are set before applyKey, and the
                // modifier after it.
                NodeUpdater.set(composer, LayoutConstants.setMeasureRule, measureRule);
                NodeUpdater.set(composer, LayoutConstants.setLocalMap, localMap);
                Integer keyValue = keyHash;
                NodeUpdater.set(composer, LayoutConstants.setKeyHash, keyValue);
                NodeUpdater.applyKey(composer);
                NodeUpdater.set(composer, LayoutConstants.setModifier, nodeModifier);
                LoadingOverlay.render(loadingContent, null, false, null, null, null, null, composer, 805306368);
                // Ends the loading branch's group with true, unlike the shared end below.
                composer.endReplaceableGroup(true);
            } else {
                composer.startReplaceableGroup(49471198);
            }
            composer.endReplaceableGroup(false);
        } else {
            // On the skip path nothing is rendered or remembered, and the previous output stays.
            composer.skipToGroupEnd();
        }

        // Both paths return the same unit value.
        return UnitValue.INSTANCE;
    }
}
