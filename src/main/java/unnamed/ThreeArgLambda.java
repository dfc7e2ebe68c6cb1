/*
 * Three-argument composable lambda for list items that draws one part of the captured HomeUiState,
 * chosen by kind: kind 0 the dialog, kind 1 the item list or a loading placeholder, and other
 * kinds the panel. Each branch passes the captured content lambda on to its drawing call. All
 * branches share the same change-mask check and skip their group when nothing relevant changed.
 */
package unnamed;

public final class ThreeArgLambda implements ComposeFunction {
    public final Function2 content;
    public final int kind;
    public final HomeUiState uiState;

    public ThreeArgLambda(HomeUiState homeUiState, Function2 content, int kind) {
        this.kind = kind;
        this.uiState = homeUiState;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Alignment start = Alignment.INSTANCE;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                ItemScope scope = (ItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                scope.getClass();
                // Mask 17 tests bits 0 and 4, and a result of 16 means no relevant change; e.g.
                // mask 16 gives changed false and flags 0, so the composer may skip.
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                if (composer.shouldExecute(flags, changed)) {
                    // The dialog fills the full width.
                    TimeoutRunner.drawDialog(this.uiState.dialog, LayoutUtils.fillWidth(start, 1.0f), this.content, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ItemScope scope = (ItemScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                scope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                if (composer6.shouldExecute(flags, changed)) {
                    // The placeholder shows only while loading with no items; once items exist, or
                    // loading is over, the list is drawn.
                    if (this.uiState.items.isEmpty() && this.uiState.loading) {
                        // Each branch opens its own replace group with a distinct key, so
                        // switching branches replaces the other branch's content instead of
                        // reusing it.
                        composer6.startReplaceGroup(1142779192);
                        // Padding of 8 on the first side and 0 on the rest, the same padding the
                        // list and panel branches use.
                        Modifier paddedModifier = Checks.paddingFourSidesOrDefault(start, 8.0f, 0.0f, 0.0f, 0.0f, 14);
                        // The row measure policy is remembered, so recompositions reuse it.
                        RowLayoutPolicy rowPolicy = ComposeValueCache.rememberValue(ComposeSupport.DEFAULT, Theme.Start, composer6, 0);

                        int hashCode = Long.hashCode(composer6.compositeKeyHash);
                        SavedState compositionLocalMap = composer6.currentCompositionLocalMap();

                        Modifier modifier2 = ModifierMaterializer.materialize(composer6, paddedModifier);
                        PaddingDefaults.COMPANION.getClass();
                        // Node emission: open a reusable node, create it on first insertion or
                        // reuse it, then set its policy, locals, key hash and modifier in that
                        // order.
                        composer6.startReusableNode();

                        if (composer6.inserting) {
                            composer6.createNode(Dimensions2.NODE_FACTORY);
                        } else {
                            composer6.useNode();
                        }
                        ComposerHelper.set(composer6, Theme.KindTwo, rowPolicy);
                        ComposerHelper.set(composer6, Theme.KindOne, compositionLocalMap);
                        ComposerHelper.set(composer6, Theme.KindThree, Integer.valueOf(hashCode));
                        ComposerHelper.flushKeyHash(composer6);
                        ComposerHelper.set(composer6, Theme.KindZero, modifier2);

                        // Inner replace group around the three placeholder captions.
                        composer6.startReplaceGroup(1067570290);
                        // Placeholder captions while the list is still loading.
                        for (int i2 = 0; i2 < 3; i2++) {
                            ProfileComposables.ProfileCaption(null, composer6, 0);
                        }
                        // These three ends close, in order, the inner replace group, the row node
                        // and the outer replace group.
                        composer6.end(false);
                        composer6.end(true);
                        composer6.end(false);
                    } else {
                        // List branch: full width with the same padding, inside its own replace
                        // group closed right after the call.
                        composer6.startReplaceGroup(1143032214);
                        TimeoutRunner.drawList(this.uiState.items, Checks.paddingFourSidesOrDefault(LayoutUtils.fillWidth(start, 1.0f), 8.0f, 0.0f, 0.0f, 0.0f, 14), this.content, composer6, 48);
                        composer6.end(false);
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ItemScope scope = (ItemScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                scope.getClass();
                boolean changed = (intValue & 17) != 16;
                int flags = intValue & 1;
                if (composer7.shouldExecute(flags, changed)) {
                    // Panel branch: same width, padding and content lambda as the list.
                    TimeoutRunner.drawPanel(this.uiState.panel, Checks.paddingFourSidesOrDefault(LayoutUtils.fillWidth(start, 1.0f), 8.0f, 0.0f, 0.0f, 0.0f, 14), this.content, composer7, 48);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
