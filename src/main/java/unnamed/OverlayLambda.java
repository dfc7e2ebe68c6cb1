/*
 * Renders one of two composable bodies for an overlay, chosen by kind, which the constructor's
 * argument order fixes: (items, host) gives 0 and (host, items) gives 1. Kind 0 sizes the overlay
 * from the scope's maximum width and keeps only the visible items. It shows them in a lazy column
 * whose content object is remembered in the composer and rebuilt only when an input changes. Kind
 * 1 emits a padded box layout node and lets the host draw the items inside it. Either branch calls
 * skipToGroupEnd when the engine says not to execute.
 */
package unnamed;

import java.util.ArrayList;

public final class OverlayLambda implements ComposeFunction {
    public final int kind;
    public final Scaffold2 items;
    public final OverlayHost host;

    public OverlayLambda(OverlayHost host, Scaffold2 items) {
        this.kind = 1;
        this.host = host;
        this.items = items;
    }

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit result = Unit.INSTANCE;
        int fallbackFlag = 2;
        boolean skipped = false;
        switch (kind) {
            case 0: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                scope.getClass();
                // When bits 1 and 2 of changed are both clear, the composer is asked whether scope
                // changed: bit 4 is set if it did, else the fallback value 2.
                if ((changed & 6) == 0) {
                    changed |= ((ComposerEngine) composer).changedInstance(scope) ? 4 : fallbackFlag;
                }
                // Masking with 0x13 keeps bits 0, 1 and 4, and only the result 18 gives false. For
                // example, changed 18 or 22 may skip, while 19 or 20 composes.
                boolean shouldCompose = (changed & 0x13) != 18 ? true : skipped;
                int forceFlag = changed & 1;
                ComposerEngine engine = (ComposerEngine) composer;
                if (engine.shouldExecute(forceFlag, shouldCompose)) {
                    // Overlay takes 30% of the available size above 600, otherwise 60%
                    float size = scope.maxWidth() * (Dp.compare(scope.maxWidth(), 600.0F) > 0 ? 0.3F : 0.6F);
                    Scaffold2 items = this.items;
                    Iterable allItems = items.items;
                    ArrayList list = new ArrayList<>();
                    for (Object item : allItems) {
                        if (((OverlayItem) item).visible) {
                            list.add(item);
                        }
                    }
                    FillModifier modifier = FillModifiers.maxSize;
                    OverlayHost host = this.host;
                    // The non-short-circuit | makes all four changed calls run every time, so the
                    // sequence of checks against the composer stays fixed whichever input changed.
                    boolean invalid = engine.changed(host) | engine.changed(size) | engine.changed(items) | engine.changed(list);
                    Object content = engine.rememberedValue();
                    // The stored content is rebuilt when any input changed or when nothing has
                    // been remembered yet, which the EMPTY sentinel marks.
                    if (invalid || content == ComposerDefaults.EMPTY) {
                        OverlayListContent listContent = new OverlayListContent(list, host, size, items, 1);
                        engine.updateRememberedValue(listContent);
                        content = listContent;
                    }
                    LazyLists.column(modifier, null, null, null, null, null, false, null, (Function1) content, engine, 6, 510);
                } else {
                    engine.skipToGroupEnd();
                }
                return result;
            }
            default: {
                ItemScope scope = (ItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                scope.getClass();
                // Masking with 0x11 keeps bits 0 and 4; only 16 (bit 4 set, bit 0 clear) gives
                // false.
                boolean shouldCompose = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                ComposerEngine engine = (ComposerEngine) composer;
                if (engine.shouldExecute(forceFlag, shouldCompose)) {
                    UiModifier modifier = PaddingModifiers.padding(ModifierCompanion.INSTANCE, 16.0F, 0.0F, 2);
                    MeasurePolicy measurePolicy = BoxLayout.measurePolicy(LayoutConstants.alignment, false);
                    int keyHash = Long.hashCode(engine.compoundKeyHash);
                    CompositionLocals localMap = engine.currentCompositionLocalMap();
                    UiModifier materialized = ComposeHelpers.materializeModifier(engine, modifier);
                    UiNode.companion.getClass();
                    engine.startReusableNode();
                    // While inserting, a new node is created from the factory; otherwise the node
                    // at this position is reused. In both cases the setters below then apply.
                    if (engine.inserting) {
                        engine.createNode(LayoutNodeFactory.CREATE);
                    } else {
                        engine.useNode();
                    }
                    NodeUpdater.set(engine, LayoutConstants.setMeasurePolicy, measurePolicy);
                    NodeUpdater.set(engine, LayoutConstants.setLocalMap, localMap);
                    Integer keyHashValue = keyHash;
                    NodeUpdater.set(engine, LayoutConstants.setKeyHash, keyHashValue);
                    NodeUpdater.applyKeyHash(engine);
                    NodeUpdater.set(engine, LayoutConstants.setModifier, materialized);
                    // The host draws after the node's measure policy, locals, key hash and
                    // modifier are set and before endNode closes the node.
                    this.host.drawOverlay(this.items, engine, 0);
                    engine.endNode(true);
                    ComposeHelpers.endGroup(engine, 0);
                } else {
                    engine.skipToGroupEnd();
                }
                return result;
            }
        }
    }

    public OverlayLambda(Scaffold2 items, OverlayHost host) {
        this.kind = 0;
        this.items = items;
        this.host = host;
    }
}
