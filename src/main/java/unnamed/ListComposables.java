/*
 * Provides one two-argument composable function object for several list sections, where kind picks
 * the layout and items plus onItemClick are the shared inputs. Kind 0 draws the items itself as a
 * rounded surface column of clickable boxes, and each box remembers a callback built from its
 * index and onItemClick. Kinds 1 and 2 hand the same inputs to a list renderer, kind 3 to a grid
 * renderer, and kind 4 or any other value to a recommendation section, each time with a dispatcher
 * created from 1.
 */
package unnamed;

import java.util.List;

/**
 * Fields are final, so an instance always renders the same list with the same handler.
 */
public final class ListComposables implements Function2 {
    public final int kind;
    public final List items;
    public final Function1 onItemClick;

    /**
     * Convenience constructor that fixes kind 0, the inline column layout.
     */
    public ListComposables(List items, Function1 onItemClick) {
        this.kind = 0;
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.instance;

        Function1 function1 = this.onItemClick;
        List list = this.items;

        switch (kind) {
            case 0:
                {
                    ItemKeyFactory cellKey = Theme.modifierKey;
                    ItemKeyFactory measureKey = Theme.hashKey;
                    ItemKeyFactory densityKey = Theme.densityKey;
                    ItemKeyFactory policyKey = Theme.policyKey;
                    ComposeScope scope = (ComposeScope) obj;
                    int $changed = (Integer) obj2;
                    // Runs unless the low two flag bits equal 2. A $changed of 2 gives 2 & 3 = 2,
                    // so false, with bit 0 passed as 0; a $changed of 3 gives true.
                    boolean optimizable = ($changed & 3) != 2;
                    Composer composer = (Composer) scope;
                    if (composer.shouldExecute($changed & 1, optimizable)) {
                        long surfaceColor = ColorValue.surfaceColor;
                        Shape shape = ShapeFactory.rounded(10.0f);
                        Alignment alignment = Alignment.companion;
                        // Outer column with a surface-coloured background using 10-rounded
                        // corners, then passed through Checks.size with 10.
                        Modifier modifier4 = Checks.size(ComposerHelper.background(alignment, surfaceColor, shape), 10.0f);
                        RememberedState innerPolicy = RememberUtils.rememberBox(ComposeSupport.columnPolicy, Theme.titleStyle, composer, 0);

                        int nodeId = Long.hashCode(composer.compoundKeyHash);
                        SavedState parentHandle = composer.currentCompositionLocalScope();
                        Modifier modifier5 = ResultKt.materialize(composer, modifier4);
                        PaddingDefaults.instance.getClass();
                        composer.beginNode();
                        boolean inserting = composer.inserting;
                        CornerSize cornerSize = Dimensions2.cornerSize;
                        if (inserting) {
                            composer.createNode(cornerSize);
                        } else {
                            composer.useNode();
                        }

                        ComposerHelper.set(composer, policyKey, innerPolicy);
                        ComposerHelper.set(composer, densityKey, parentHandle);
                        ComposerHelper.set(composer, measureKey, Integer.valueOf(nodeId));
                        ComposerHelper.markEnd(composer);
                        ComposerHelper.set(composer, cellKey, modifier5);

                        // Keyed group around the whole loop so the per-item slots stay together;
                        // it is closed after the loop by endGroup(false).
                        composer.startGroup(108053997);
                        int itemIndex = 0;

                        for (Object listItem : list) {
                            int listItemIndex = itemIndex + 1;
                            // The index counter has wrapped negative past Integer.MAX_VALUE, so
                            // overflow is reported and the loop stops.
                            if (itemIndex < 0) {
                                CollectionUtils.throwIndexOverflow();
                                throw null;
                            }

                            ListItemModel item = (ListItemModel) listItem;
                            // Both checks run for every item, so each item's slots are read in the
                            // same order. The callback is rebuilt when onItemClick or the index
                            // changed, or when the slot is empty; the third item gets
                            // IndexedCallback(2, 0, onItemClick).
                            boolean fnChanged = composer.changed(function1);
                            boolean indexChanged = composer.changedInt(itemIndex);
                            Object clickCallback = composer.rememberedValue();
                            if (fnChanged | indexChanged || clickCallback == ComposerKt.empty) {
                                IndexedCallback indexedCallback = new IndexedCallback(itemIndex, 0, function1);

                                composer.updateRememberedValue(indexedCallback);
                                clickCallback = indexedCallback;
                            }

                            // Clickable box for one item using the remembered callback, filled by
                            // renderListItem and closed by the endGroup(true) that follows.
                            Modifier clickableModifier = InteractionUtils.clickable(alignment, false, null, (Function0) clickCallback, 15);

                            MeasurePolicy itemPolicy = IconLayout.measure(Theme.surface, false);
                            int itemNodeId = Long.hashCode(composer.compoundKeyHash);
                            SavedState savedState = composer.currentCompositionLocalScope();
                            Modifier content = ResultKt.materialize(composer, clickableModifier);
                            PaddingDefaults.instance.getClass();
                            composer.beginNode();
                            if (composer.inserting) {
                                composer.createNode(cornerSize);
                            } else {
                                composer.useNode();
                            }

                            ComposerHelper.set(composer, policyKey, itemPolicy);
                            ComposerHelper.set(composer, densityKey, savedState);
                            ComposerHelper.set(composer, measureKey, Integer.valueOf(itemNodeId));
                            ComposerHelper.markEnd(composer);
                            ComposerHelper.set(composer, cellKey, content);

                            AppScaffold.renderListItem(item, null, composer, 0);
                            composer.endGroup(true);
                            itemIndex = listItemIndex;
                        }

                        composer.endGroup(false);
                        // Closes the outer column node.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    ComposeScope scope = (ComposeScope) obj;
                    ((Integer) obj2).getClass();
                    // Kinds 1 and 2 behave the same: the list renderer gets the items, the click
                    // handler and a dispatcher created from 1. The flags argument is only checked
                    // for null.
                    Checks.renderList(list, function1, scope, Dispatchers.createDispatcher(1));
                    return unit;
                }
            case 2:
                {
                    ComposeScope scope = (ComposeScope) obj;
                    ((Integer) obj2).getClass();
                    Checks.renderList(list, function1, scope, Dispatchers.createDispatcher(1));
                    return unit;
                }
            case 3:
                {
                    ComposeScope scope = (ComposeScope) obj;
                    ((Integer) obj2).getClass();
                    // Kind 3 renders the same inputs as a grid.
                    Dispatchers.renderGrid(list, function1, scope, Dispatchers.createDispatcher(1));
                    return unit;
                }
            case 4:
                {
                    // Kind 4 and every other kind render a recommendation section from the same
                    // inputs.
                    ComposeScope scope = (ComposeScope) obj;
                    ((Integer) obj2).getClass();
                    AppHelpers.RecommendSection(list, function1, scope, Dispatchers.createDispatcher(1));
                    return unit;
                }
            default:
                {
                    ComposeScope scope = (ComposeScope) obj;
                    ((Integer) obj2).getClass();
                    AppHelpers.RecommendSection(list, function1, scope, Dispatchers.createDispatcher(1));
                    return unit;
                }
        }
    }

    /**
     * General constructor: the first int is not stored, and kind selects the invoke branch.
     */
    public ListComposables(int unused, int kind, Function1 onItemClick, List items) {
        this.kind = kind;
        this.items = items;
        this.onItemClick = onItemClick;
    }
}
