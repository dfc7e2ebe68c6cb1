/*
 * Holds one of three composable bodies, chosen by the constructor through variant, and runs it
 * when invoked with a composer and a changed-flags int. Variant 0 lays out content in a padded,
 * vertically scrollable column. Variant 1 builds a three-item list that shares one remembered
 * MotionState. Variant 2 lays out content in a top-start box drawn through a draw modifier. Each
 * branch follows the same pattern: skip when nothing changed; otherwise emit one node, set its
 * measure policy, local map, key hash and modifier, run the child content inside it, then close
 * it.
 */
package unnamed;

import java.util.List;

public final class ComposableLambdaInvoker implements Function2
{
    /**
     * Selects the branch in invoke: 0, 1, or any other value for the box. first and second hold a
     * different type for each variant and are cast back accordingly.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final StyleConfig content;

    /**
     * Variant 1: content, first and second are all StyleConfigs and become the three list items in
     * that order, with second wrapped in a remembered lambda.
     */
    public ComposableLambdaInvoker(StyleConfig content, StyleConfig first, StyleConfig second)
    {
        this.variant = 1;
        this.content = content;
        this.first = first;
        this.second = second;
    }

    /**
     * Variant 0: first is the column's starting modifier and second is the scroll state it scrolls
     * with.
     */
    public ComposableLambdaInvoker(Modifier first, ScrollPosition second, StyleConfig content)
    {
        this.variant = 0;
        this.first = first;
        this.second = second;
        this.content = content;
    }

    /**
     * Variant 2: first is the DrawState behind the box's draw modifier, and second is the scope
     * handed to content.
     */
    public ComposableLambdaInvoker(DrawState processor, StyleConfig content, OverlayScope fragment)
    {
        this.variant = 2;
        this.first = processor;
        this.content = content;
        this.second = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        int variant = this.variant;
        Unit result = Unit.INSTANCE;
        StyleConfig content = this.content;
        // Read once for all branches. It is the factory used when a node has to be created while
        // inserting.
        CornerSize nodeFactory = Dimensions2.nodeConstructor;

        switch (variant)
        {
            case 0:
                final ComposeScope scope0 = (ComposeScope)obj;
                final int intValue = ((Number)obj2).intValue();

                // Low two bits equal to 2 mean the arguments did not change, which lets
                // shouldExecute allow skipping. For example, 2 gives dirty false and flags 0,
                // while 3 gives dirty true and flags 1.
                boolean dirty = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer composer = (Composer)scope0;

                if (composer.shouldExecute(flags, dirty))
                {
                    Modifier initialModifier = (Modifier)first;
                    ScrollPosition state = (ScrollPosition)second;
                    Modifier paddedModifier = SurfaceLayout.intrinsicHeight(Checks.padding(initialModifier, 0.0F, 8.0F, 1), SizeMode.Max);
                    Modifier scrollModifier = AppHelpers.verticalScrollable(paddedModifier, state, false, 14);

                    RememberedState columnPolicy = RememberUtils.columnMeasurePolicy(ComposeSupport.top, Theme.start, composer, 0);

                    int keyHash = ComposeKt.currentCompositeKeyHash(composer);
                    SavedState localMap = composer.currentLocalMap();
                    Modifier composedModifier = ResultKt.materializeModifier(composer, scrollModifier);

                    UiNode.Companion.getClass();

                    // These steps must stay in this order: start the node, then create it on first
                    // insertion or reuse it on recomposition, then set its properties, run the
                    // content, and close it with end.
                    composer.startReusableNode();
                    if (composer.inserting)
                    {
                        composer.createNode(nodeFactory);
                    }
                    else
                    {
                        composer.useNode();
                    }
                    ComposerHelper.set(composer, Theme.setMeasurePolicy, columnPolicy);
                    ComposerHelper.set(composer, Theme.setLocalMap, localMap);

                    ItemKeyFactory registerKeyUpdater = Theme.setCompositeKeyHash;

                    // The composite key hash is written only when inserting or when it differs
                    // from the remembered value, which avoids an update on unchanged
                    // recompositions.
                    if (composer.inserting || !ComposeKt.areEqual(composer.rememberedValue(), keyHash))
                    {
                        CommonUtils.setAndApply(keyHash, composer, keyHash, registerKeyUpdater);
                    }
                    ComposerHelper.set(composer, Theme.setModifier, composedModifier);
                    content.invoke(ColumnScopeImpl.INSTANCE, composer, 6);

                    composer.end(true);
                }
                else
                {
                    // Skipping leaves the node emitted earlier, and all its children, as they
                    // were.
                    composer.skipToGroupEnd();
                }
                return result;
            case 1:
                final ComposeScope scope1 = (ComposeScope)obj;
                final int intValue2 = ((Number)obj2).intValue();
                boolean dirty2 = (intValue2 & 3) != 2;
                int flags2 = intValue2 & 1;
                Composer composer2 = (Composer)scope1;

                if (composer2.shouldExecute(flags2, dirty2))
                {
                    AnimationSpec animSpec2 = PointerMath.motionSpec(MotionScheme.DefaultSpatial, composer2);
                    // Remembered slots are read in a fixed order: motion state, scope factory,
                    // then measure policy. Each object is created only when its slot is EMPTY.
                    // Reordering these reads would hand a slot's stored object to the wrong cast.
                    Object nextSlot = composer2.rememberedValue();
                    if (nextSlot == ComposerKt.EMPTY)
                        composer2.updateRememberedValue(nextSlot = new MotionState(animSpec2));
                    MotionState motionState = (MotionState)nextSlot;

                    Modifier fillModifier = LayoutUtils.fillMaxWidth(Alignment.INSTANCE, 1.0F);
                    // The third item wraps second in a lambda remembered under a fixed key so it
                    // can read motionState. The first two items are used as they are.
                    List items = CollectionUtils.listOf(
                            new Function2[]{
                                    content,
                                    (StyleConfig)first,
                                    ComposableLambdaKt.rememberComposableLambda(-1333331860, new ContentLambda((StyleConfig) second, motionState), composer2)
                            });

                    nextSlot = composer2.rememberedValue();
                    if (nextSlot == ComposerKt.EMPTY)
                        composer2.updateRememberedValue(nextSlot = new MotionScopeFactory(motionState));
                    ScopeProvider scopeProvider = (ScopeProvider)nextSlot;

                    ListContent listContent = new ListContent(items, 0);
                    // The whole list runs as one lambda, invoked inside the node only after the
                    // node's properties are set.
                    StyleConfig listLambda = new StyleConfig(listContent, 1271844412, true);

                    nextSlot = composer2.rememberedValue();
                    if (nextSlot == ComposerKt.EMPTY)
                        composer2.updateRememberedValue(nextSlot = new ScopedMeasurePolicy(scopeProvider));
                    MeasureRule listPolicy = (MeasureRule)nextSlot;

                    int keyHash2 = ComposeKt.currentCompositeKeyHash(composer2);
                    SavedState localMap2 = composer2.currentLocalMap();
                    Modifier composedModifier2 = ResultKt.materializeModifier(composer2, fillModifier);

                    UiNode.Companion.getClass();

                    composer2.startReusableNode();
                    if (composer2.inserting)
                        composer2.createNode(nodeFactory);
                    else
                        composer2.useNode();

                    ComposerHelper.set(composer2, Theme.setMeasurePolicy, listPolicy);
                    ComposerHelper.set(composer2, Theme.setLocalMap, localMap2);

                    ItemKeyFactory key3 = Theme.setCompositeKeyHash;
                    if (composer2.inserting || !ComposeKt.areEqual(composer2.rememberedValue(), keyHash2))
                        CommonUtils.setAndApply(keyHash2, composer2, keyHash2, key3);
                    ComposerHelper.set(composer2, Theme.setModifier, composedModifier2);

                    listLambda.invoke(composer2, 0);
                    composer2.end(true);
                }
                else
                {
                    composer2.skipToGroupEnd();
                }
                return result;
            default:
                final ComposeScope scope2 = (ComposeScope)obj;
                final int intValue3 = ((Number)obj2).intValue();
                boolean dirty3 = (intValue3 & 3) != 2;
                int flags3 = intValue3 & 1;
                Composer composer3 = (Composer)scope2;

                if (composer3.shouldExecute(flags3, dirty3))
                {
                    DrawState drawState = (DrawState) first;
                    // The draw modifier is rebuilt from drawState each time this branch executes;
                    // it is not remembered.
                    DrawLambda drawLambda = new DrawLambda(drawState, 3);
                    DrawModifier drawModifier = new DrawModifier(drawLambda);
                    OverlayScope iconResId = (OverlayScope)second;

                    MeasureRule boxPolicy = IconLayout.boxMeasurePolicy(Theme.topStart, false);

                    int keyHash3 = ComposeKt.currentCompositeKeyHash(composer3);
                    SavedState localMap3 = composer3.currentLocalMap();
                    Modifier composedModifier3 = ResultKt.materializeModifier(composer3, drawModifier);
                    UiNode.Companion.getClass();

                    composer3.startReusableNode();

                    if (composer3.inserting)
                        composer3.createNode(nodeFactory);
                    else
                        composer3.useNode();
                    ComposerHelper.set(composer3, Theme.setMeasurePolicy, boxPolicy);
                    ComposerHelper.set(composer3, Theme.setLocalMap, localMap3);

                    ItemKeyFactory key4 = Theme.setCompositeKeyHash;
                    if (composer3.inserting || !ComposeKt.areEqual(composer3.rememberedValue(), keyHash3))
                        CommonUtils.setAndApply(keyHash3, composer3, keyHash3, key4);
                    ComposerHelper.set(composer3, Theme.setModifier, composedModifier3);

                    // Content runs with the overlay scope from the constructor rather than with
                    // the composer itself.
                    content.invoke(iconResId, composer3, 6);
                    composer3.end(true);
                }
                else
                {
                    composer3.skipToGroupEnd();
                }
                return result;
        }
    }
}
