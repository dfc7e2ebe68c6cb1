/*
 * Composable content lambdas that share one class and pick their body by kind. Kind 0 and the
 * default kind emit a box layout node that wraps StyleConfig content, kind 2 emits a row around a
 * Function3, and kinds 1, 3, 4 and 5 forward to another composable. Each branch first reads the
 * changed bits to decide whether to run or let the composer skip the group. The node-emitting
 * branches share one order: start a reusable node, create or reuse it, set measure policy, locals,
 * key hash and modifier, run the children, then end the node.
 */
package unnamed;

public final class ComposerLambda implements Function2 {
    /**
     * Selects the branch in invoke. The two-argument constructor fixes it to 4; the three-argument
     * one takes it from the caller.
     */
    public final int kind;
    public final Object second;
    public final Object first;

    /**
     * Stores content as second and block as first, matching the casts in branch 4.
     */
    public ComposerLambda(StyleConfig content, ContentBlock block) {
        kind = 4;
        this.second = content;
        this.first = block;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        // empty marks a slot with nothing remembered yet. Comparing rememberedValue against it
        // decides whether a new value must be built and stored.
        EmptyMarker empty = SlotMarkers.EMPTY;
        NodeFactory factory = NodeFactories.layoutNode;
        Alignment base = Alignment.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        boolean fallback = false;
        switch (kind) {
            case 0:
                {
                    ComposeScope scope = (ComposeScope) o;
                    int changed = ((Number) o1).intValue();
                    String description = (String) first;
                    // shouldRun is false only when the low two bits equal 2, and forced is bit 0.
                    // For example, changed = 2 gives shouldRun false and forced 0, while changed =
                    // 3 gives true and 1. When shouldStart returns false, the group is skipped
                    // through skipToGroupEnd.
                    boolean shouldRun = (changed & 3) != 2;
                    int forced = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldStart(forced, shouldRun)) {
                        boolean descriptionChanged = composer.changed(description);
                        Object value = composer.rememberedValue();
                        // The semantics lambda is rebuilt only when the description changed or
                        // nothing is remembered yet, so an unchanged description reuses the stored
                        // lambda across recompositions.
                        if (descriptionChanged || value == empty) {
                            value = new SemanticsLambda(description, 0);
                            composer.updateRememberedValue(value);
                        }
                        Modifier modifier = SemanticsModifiers.semantics(base, false, (Function1) value);
                        StyleConfig content = (StyleConfig) second;
                        LayoutPolicy policy = BoxLayouts.measurePolicy(Theme.topStart, false);
                        int keyHash = ComposeUtils.compositeKeyHash(composer);
                        LocalValues locals = composer.currentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
                        composer.startReusableNode();
                        // A node is created only while the composer is inserting; otherwise the
                        // node already at this slot is reused.
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, Theme.setMeasurePolicy, policy);
                        NodeUpdater.set(composer, Theme.setLocals, locals);
                        NodeSetter setKeyHash = Theme.setKeyHash;
                        // The key hash is written on insertion or when the remembered value
                        // differs from the current hash, so an unchanged hash causes no update.
                        if (composer.inserting || !ComposeUtils.areEqual(composer.rememberedValue(), keyHash)) {
                            KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, Theme.setModifier, materialized);
                        // Children run inside the node before end(true) closes it.
                        content.invoke(composer, Integer.valueOf(0));
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    ComposeScope scope = (ComposeScope) o;
                    int changed = ((Number) o1).intValue();
                    boolean shouldRun = (changed & 3) != 2;
                    int forced = changed & 1;
                    Composer composer = (Composer) scope;
                    // Branch 1 calls the Function3 in first with the scope held by second.
                    if (composer.shouldStart(forced, shouldRun)) {
                        ((Function3) first).invoke(((ScopeHolder) second).scope, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    ComposeScope scope = (ComposeScope) o;
                    int changed = ((Number) o1).intValue();
                    // fallback is always false, so this is the same test as in the other branches.
                    boolean shouldRun = (changed & 3) != 2 ? true : fallback;
                    int forced = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldStart(forced, shouldRun)) {
                        // The row is sized to the SizeDefaults width and height, then padded by
                        // the PaddingValues in first.
                        Modifier modifier = Checks.padding(LayoutUtils.size(base, SizeDefaults.width, SizeDefaults.height), (PaddingValues) first);
                        ObjectPool arrangement = ComposeSupport.arrangement;
                        VerticalAlign alignment = Theme.centerVertically;
                        Function3 content = (Function3) second;
                        RowPolicy policy = ComposeValueCache.rememberValue(arrangement, alignment, composer, 54);
                        int keyHash = ComposeUtils.compositeKeyHash(composer);
                        LocalValues locals = composer.currentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, Theme.setMeasurePolicy, policy);
                        NodeUpdater.set(composer, Theme.setLocals, locals);
                        NodeSetter setKeyHash = Theme.setKeyHash;
                        if (composer.inserting || !ComposeUtils.areEqual(composer.rememberedValue(), keyHash)) {
                            KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, Theme.setModifier, materialized);
                        // Row content is called with the shared row scope instance.
                        content.invoke(RowContentScope.instance, composer, 6);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    ComposeScope scope = (ComposeScope) o;
                    int changed = ((Number) o1).intValue();
                    boolean shouldRun = (changed & 3) != 2;
                    int forced = changed & 1;
                    Composer composer = (Composer) scope;
                    // Branch 3 renders the state held by the ListState in first with the
                    // StyleConfig in second.
                    if (composer.shouldStart(forced, shouldRun)) {
                        ContentHost.render(((ListState) first).state, (StyleConfig) second, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    ComposeScope scope = (ComposeScope) o;
                    int changed = ((Number) o1).intValue();
                    boolean shouldRun = (changed & 3) != 2 ? true : fallback;
                    int forced = changed & 1;
                    Composer composer = (Composer) scope;
                    // Branch 4 calls the StyleConfig content with the ContentBlock, as set up by
                    // the two-argument constructor.
                    if (composer.shouldStart(forced, shouldRun)) {
                        ((StyleConfig) second).invoke((ContentBlock) first, composer, Integer.valueOf(6));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    ComposeScope scope = (ComposeScope) o;
                    int changed = ((Number) o1).intValue();
                    boolean shouldRun = (changed & 3) != 2 ? true : fallback;
                    int forced = changed & 1;
                    Composer composer = (Composer) scope;
                    // Branch 5 calls the Function3 in first with second as its LayoutScope.
                    if (composer.shouldStart(forced, shouldRun)) {
                        ((Function3) first).invoke((LayoutScope) second, composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    ComposeScope scope = (ComposeScope) o;
                    int changed = ((Number) o1).intValue();
                    boolean shouldRun = (changed & 3) != 2;
                    int forced = changed & 1;
                    Composer composer = (Composer) scope;
                    if (composer.shouldStart(forced, shouldRun)) {
                        MutableValue state = (MutableValue) first;
                        Object value = composer.rememberedValue();
                        // Unlike branch 0, the callback is built only when nothing is remembered,
                        // and it is not rebuilt if a different state object arrives later.
                        if (value == empty) {
                            value = new StateCallback(state, 0);
                            composer.updateRememberedValue(value);
                        }
                        Modifier modifier = ComposeUtils.withCallback(base, (Function1) value);
                        StyleConfig content = (StyleConfig) second;
                        LayoutPolicy policy = BoxLayouts.measurePolicy(Theme.topStart, false);
                        int keyHash = ComposeUtils.compositeKeyHash(composer);
                        LocalValues locals = composer.currentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, Theme.setMeasurePolicy, policy);
                        NodeUpdater.set(composer, Theme.setLocals, locals);
                        NodeSetter setKeyHash = Theme.setKeyHash;
                        if (composer.inserting || !ComposeUtils.areEqual(composer.rememberedValue(), keyHash)) {
                            KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, Theme.setModifier, materialized);
                        content.invoke(composer, Integer.valueOf(0));
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * General constructor. first and second must match the casts in the chosen kind's branch, or
     * invoke throws ClassCastException.
     */
    public ComposerLambda(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }
}
