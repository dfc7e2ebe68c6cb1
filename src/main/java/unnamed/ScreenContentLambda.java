/*
 * Builds one of many small Compose-style UI bodies, chosen by the integer kind fixed at
 * construction: button labels, skeleton placeholder layouts made of gradient boxes and bars, and
 * list-item hints. Every call casts its three untyped arguments to a receiver scope, a composer
 * and boxed change flags, and asks the composer whether to recompose. If not, it skips the current
 * group. Layout branches follow a fixed order: compute the measure policy, key hash and locals;
 * materialize the modifier; open a group; create or reuse a node; write its slots; emit children;
 * end the node. The instance holds only kind, so calls share no state beyond the composer they are
 * given.
 */
package unnamed;

import com.prinolio.yue.R;

public final class ScreenContentLambda implements ComposeFunction {
    /**
     * Read on every invoke. Values 0–16 and 21–28 have their own branch. Kinds 17–20, anything
     * above 28, and negatives all reach the default branch.
     */
    public final int kind;

    /**
     * No range check is made, so any int is accepted and an unmatched one simply falls to the
     * default branch at invoke time.
     */
    public ScreenContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Shared starting modifier. The layout branches chain padding, size and fill calls onto
        // it, and kind 16 uses it unchanged as its container modifier.
        ModifierBase base = ModifierBase.EMPTY;
        // One factory serves every createNode call below, for outer and nested nodes alike.
        NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
        switch (this.kind) {
            case 0: {
                // The label branches use a ButtonScope receiver, which is never read beyond the
                // null check below.
                ButtonScope receiver = (ButtonScope) p1;
                ComposeScope currentState = (ComposeScope) p2;
                ComposerState composer = (ComposerState) currentState;
                int flags = (Integer) p3;
                // Called only for its effect: a null receiver throws NullPointerException before
                // anything is emitted.
                receiver.getClass();
                // Skip when the group is unchanged and nothing forces recomposition
                boolean compositionState = (flags & 0x00000011) != 16;
                // Bit 0 is passed on separately. Worked values: flags 16 gives compositionState
                // false and count 0; flags 17 gives true and 1; flags 0 gives true and 0. Only the
                // exact pattern of bit 4 set with bit 0 clear yields false.
                int count = (flags & 1);
                // When this returns false, the else branch calls skipCurrentGroup instead of
                // emitting anything.
                if (composer.shouldRecompose(count, compositionState)) {
                    // The label comes from a string resource looked up through the composer, not
                    // from a literal.
                    String text = ContextRunner.getString(composer, R.string.disagree);
                    long textColor = 0;
                    // Only kinds 0 and 3 pass an explicit text size (12 and 14 through toSp). The
                    // other label branches pass 0 here.
                    long count2 = ContextRunner.toSp(12);
                    // Besides text and size, only the composer and three trailing integers are
                    // supplied. Here they are 24576, 0, 262126, while unsized labels use 0, 0,
                    // 262142, so keep them consistent with the argument list when editing.
                    TextComposables.drawText(text, null, textColor, count2, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                ButtonScope receiver = (ButtonScope) p1;
                ComposeScope currentState = (ComposeScope) p2;
                ComposerState composer = (ComposerState) currentState;
                int flags = (Integer) p3;
                receiver.getClass();
                // Same flag test as kind 0; the worked values there apply to every branch.
                boolean compositionState = (flags & 0x00000011) != 16;
                int count = (flags & 1);
                if (composer.shouldRecompose(count, compositionState)) {
                    // Same flow as kind 0, but uses the agree resource and passes no size.
                    String text = ContextRunner.getString(composer, R.string.agree);
                    long textColor = 0;
                    long count2 = 0;
                    TextComposables.drawText(text, null, textColor, count2, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                ButtonScope receiver = (ButtonScope) p1;
                ComposeScope currentState = (ComposeScope) p2;
                ComposerState composer = (ComposerState) currentState;
                int flags = (Integer) p3;
                receiver.getClass();
                boolean compositionState = (flags & 0x00000011) != 16;
                int count = (flags & 1);
                if (composer.shouldRecompose(count, compositionState)) {
                    // Resource-backed label with default size and colour, identical in shape to
                    // kind 1.
                    String text = ContextRunner.getString(composer, R.string.register_or_login);
                    long textColor = 0;
                    long count2 = 0;
                    TextComposables.drawText(text, null, textColor, count2, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                ButtonScope receiver = (ButtonScope) p1;
                ComposeScope currentState = (ComposeScope) p2;
                ComposerState composer = (ComposerState) currentState;
                int flags = (Integer) p3;
                receiver.getClass();
                boolean compositionState = (flags & 0x00000011) != 16;
                int count = (flags & 1);
                if (composer.shouldRecompose(count, compositionState)) {
                    String text = ContextRunner.getString(composer, R.string.retry);
                    long textColor = 0;
                    // The second sized label: 14 through toSp, with the same trailing integers as
                    // kind 0.
                    long count2 = ContextRunner.toSp(14);
                    TextComposables.drawText(text, null, textColor, count2, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                ButtonScope receiver = (ButtonScope) p1;
                ComposeScope currentState = (ComposeScope) p2;
                ComposerState composer = (ComposerState) currentState;
                int flags = (Integer) p3;
                receiver.getClass();
                boolean compositionState = (flags & 0x00000011) != 16;
                int count = (flags & 1);
                if (composer.shouldRecompose(count, compositionState)) {
                    // Default-sized resource label, like kinds 1, 2, 5 and 6.
                    String text = ContextRunner.getString(composer, R.string.confirm);
                    long textColor = 0;
                    long count2 = 0;
                    TextComposables.drawText(text, null, textColor, count2, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                ButtonScope receiver = (ButtonScope) p1;
                ComposeScope currentState = (ComposeScope) p2;
                ComposerState composer = (ComposerState) currentState;
                int flags = (Integer) p3;
                receiver.getClass();
                boolean compositionState = (flags & 0x00000011) != 16;
                int count = (flags & 1);
                if (composer.shouldRecompose(count, compositionState)) {
                    // Default-sized resource label; only the resource differs from kind 4.
                    String text = ContextRunner.getString(composer, R.string.cancel);
                    long textColor = 0;
                    long count2 = 0;
                    TextComposables.drawText(text, null, textColor, count2, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                ButtonScope receiver = (ButtonScope) p1;
                ComposeScope currentState = (ComposeScope) p2;
                ComposerState composer = (ComposerState) currentState;
                int flags = (Integer) p3;
                receiver.getClass();
                boolean compositionState = (flags & 0x00000011) != 16;
                int count = (flags & 1);
                if (composer.shouldRecompose(count, compositionState)) {
                    // Default-sized resource label; only the resource differs from kinds 4 and 5.
                    String text = ContextRunner.getString(composer, R.string.okay);
                    long textColor = 0;
                    long count2 = 0;
                    TextComposables.drawText(text, null, textColor, count2, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 7: {
                ButtonScope receiver = (ButtonScope) p1;
                ComposeScope currentState = (ComposeScope) p2;
                ComposerState composer = (ComposerState) currentState;
                int flags = (Integer) p3;
                receiver.getClass();
                boolean compositionState = (flags & 0x00000011) != 16;
                int count = (flags & 1);
                if (composer.shouldRecompose(count, compositionState)) {
                    // A literal label rather than a resource.
                    String text = "来源";
                    // The only ButtonScope branch that supplies a colour; the other label branches
                    // pass 0 here.
                    long textColor = ColorPalette.primary;
                    long count2 = 0;
                    // The trailing integers are 390, 0, 262138 here, unlike any other label call.
                    TextComposables.drawText(text, null, textColor, count2, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 390, 0, 262138);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                // Kinds 8 through 16 take a Scope receiver and build placeholder layout nodes
                // instead of text.
                Scope receiver = (Scope) p1;
                ComposeScope currentState = (ComposeScope) p2;
                ComposerState composer = (ComposerState) currentState;
                int flags = (Integer) p3;
                receiver.getClass();
                boolean compositionState = (flags & 0x00000011) != 16;
                int count = (flags & 1);
                if (composer.shouldRecompose(count, compositionState)) {
                    // Vertical alignment key handed to the row policy together with
                    // ComposeSupport.start and flag 48.
                    ThemeKey key = Theme.rowCenterVertical;
                    UiModifier modifier = LayoutUtils.fillMaxWidth(base, 1.0F);
                    // The policy is obtained before the node exists, because it is written into
                    // the node's first slot after createNode or useNode.
                    RememberedValue compositionValue = RememberFactory.rowPolicy(ComposeSupport.start, key, composer, 48);
                    // Long.hashCode folds the long to an int by XOR-ing its upper and lower 32
                    // bits. For example, 0x0000000100000002 becomes 1 ^ 2 = 3.
                    int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                    // The locals map is read before the group opens and stored into the node
                    // through setLocals below.
                    SavedState savedViewModelState = composer.currentCompositionLocalMap();

                    // The materialized result, not the raw chain, is what setModifier stores.
                    modifier = ComposedModifiers.materialize(composer, modifier);
                    ComposerCache.INSTANCE.getClass();
                    // Opens the group that endNode(true) at the end of this branch closes. Nothing
                    // between them may return early, or the group stays open.
                    composer.startReplaceGroup();
                    // Create the layout node on first insertion, otherwise reuse it
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }

                    // Slot order is measure policy, locals, key hash, finishSlot, then modifier.
                    // Every outer node in kinds 8–16 keeps this sequence.
                    ComposerHelper.setSlot(composer, Theme.setMeasurePolicy, compositionValue);
                    ComposerHelper.setSlot(composer, Theme.setLocals, savedViewModelState);
                    Integer hashValue = compositeKeyHash;
                    ComposerHelper.setSlot(composer, Theme.setKeyHash, hashValue);
                    // The nested nodes in kinds 12 and 13 call applyKeyHash where this node calls
                    // the key-hash setSlot followed by finishSlot.
                    ComposerHelper.finishSlot(composer);
                    ComposerHelper.setSlot(composer, Theme.setModifier, modifier);
                    float height = 50.0F;
                    // Avatar: padding 10 is chained first, then size 50 is applied to the padded
                    // modifier.
                    UiModifier heightModifier = Checks.padding(base, 10.0F);
                    ProfileComposables.ProfileAvatar(LayoutUtils.size(heightModifier, height), composer, 6);
                    float size = 120.0F;
                    float textSize = 16.0F;
                    // First bar, 120 by 16. It is padded by 4.0F in the first padding position
                    // only.
                    UiModifier paddedModifier = Checks.paddingEach(base, 4.0F, 0.0F, 0.0F, 0.0F, 14);
                    SkeletonBars.ProfileSpacer(size, textSize, 0.0F, paddedModifier, composer, 3126, 4);
                    // The spacer between the two bars gets a FillModifier(1.0F, true) rather than
                    // a fixed size.
                    FillModifier fillModifier = new FillModifier(1.0F, true);
                    AudioComposeUtils.drawSpacer(composer, fillModifier);
                    // height and textSize are reused: for the trailing bar they carry 44 and 12 as
                    // its first two arguments.
                    height = 44.0F;
                    textSize = 12.0F;
                    // The trailing bar is padded by 10.0F in the third padding position only.
                    paddedModifier = Checks.paddingEach(base, 0.0F, 0.0F, 10.0F, 0.0F, 11);
                    SkeletonBars.ProfileSpacer(height, textSize, 0.0F, paddedModifier, composer, 3126, 4);
                    // Closes the row. The children above belong to it because they were emitted
                    // between createNode or useNode and this call.
                    composer.endNode(true);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 9: {
                Scope receiver = (Scope) p1;
                ComposeScope currentState = (ComposeScope) p2;
                ComposerState composer = (ComposerState) currentState;
                int flags = (Integer) p3;
                receiver.getClass();
                boolean compositionState = (flags & 0x00000011) != 16;
                int count = (flags & 1);
                if (composer.shouldRecompose(count, compositionState)) {
                    UiModifier modifier = LayoutUtils.fillMaxWidth(base, 1.0F);
                    // Kinds 9, 10 and 15 share this column policy: ComposeSupport.top,
                    // Theme.columnStart and flag 0.
                    RememberedState rememberedSize = RememberUtils.columnPolicy(ComposeSupport.top, Theme.columnStart, composer, 0);
                    int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                    SavedState savedViewModelState = composer.currentCompositionLocalMap();

                    modifier = ComposedModifiers.materialize(composer, modifier);
                    ComposerCache.INSTANCE.getClass();
                    composer.startReplaceGroup();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }

                    // Same slot sequence as the row branches, with the column policy in the
                    // measure-policy slot.
                    ComposerHelper.setSlot(composer, Theme.setMeasurePolicy, rememberedSize);
                    ComposerHelper.setSlot(composer, Theme.setLocals, savedViewModelState);
                    Integer hashValue = compositeKeyHash;
                    ComposerHelper.setSlot(composer, Theme.setKeyHash, hashValue);
                    ComposerHelper.finishSlot(composer);
                    ComposerHelper.setSlot(composer, Theme.setModifier, modifier);
                    // Full-width block with height 150, drawn by GradientBox with 54 and 12 as its
                    // integer arguments.
                    UiModifier heightModifier = LayoutUtils.height(LayoutUtils.fillMaxWidth(base, 1.0F), 150.0F);
                    SkeletonBars.GradientBox(0.0F, 54, 12, 0L, 0L, composer, heightModifier);
                    float height = 150.0F;
                    float textSize = 16.0F;
                    // One bar, 150 by 16, padded 10 on all sides, beneath the block.
                    UiModifier paddedModifier = Checks.padding(base, 10.0F);
                    SkeletonBars.ProfileSpacer(height, textSize, 0.0F, paddedModifier, composer, 3126, 4);
                    // Ends the column opened for this branch.
                    composer.endNode(true);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 10: {
                Scope receiver = (Scope) p1;
                ComposeScope currentState = (ComposeScope) p2;
                ComposerState composer = (ComposerState) currentState;
                int flags = (Integer) p3;
                receiver.getClass();
                boolean compositionState = (flags & 0x00000011) != 16;
                int count = (flags & 1);
                if (composer.shouldRecompose(count, compositionState)) {
                    UiModifier modifier = LayoutUtils.fillMaxWidth(base, 1.0F);
                    RememberedState rememberedSize = RememberUtils.columnPolicy(ComposeSupport.top, Theme.columnStart, composer, 0);
                    int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                    SavedState savedViewModelState = composer.currentCompositionLocalMap();

                    modifier = ComposedModifiers.materialize(composer, modifier);
                    ComposerCache.INSTANCE.getClass();
                    composer.startReplaceGroup();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }

                    ComposerHelper.setSlot(composer, Theme.setMeasurePolicy, rememberedSize);
                    ComposerHelper.setSlot(composer, Theme.setLocals, savedViewModelState);
                    Integer hashValue = compositeKeyHash;
                    ComposerHelper.setSlot(composer, Theme.setKeyHash, hashValue);
                    ComposerHelper.finishSlot(composer);
                    ComposerHelper.setSlot(composer, Theme.setModifier, modifier);
                    // Unlike kind 9, the block has no fixed height. It is sized through
                    // CoroutineUtils.scale(..., 1.6F) on a full-width modifier, and kind 15 uses
                    // 1.8F.
                    UiModifier heightModifier = CoroutineUtils.scale(LayoutUtils.fillMaxWidth(base, 1.0F), 1.6F);
                    // GradientBox takes 6 and 14 here, the same pair used by kinds 12, 13 and 15.
                    SkeletonBars.GradientBox(0.0F, 6, 14, 0L, 0L, composer, heightModifier);
                    float height = 180.0F;
                    float textSize = 14.0F;
                    UiModifier sizeModifier = LayoutUtils.fillMaxWidth(base, 1.0F);
                    // The bar is full width with padding 10, and takes 180 and 14 as its first two
                    // arguments.
                    UiModifier paddedModifier = Checks.padding(sizeModifier, 10.0F);
                    SkeletonBars.ProfileSpacer(height, textSize, 0.0F, paddedModifier, composer, 3126, 4);
                    composer.endNode(true);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 11: {
                Scope receiver = (Scope) p1;
                ComposeScope currentState = (ComposeScope) p2;
                ComposerState composer = (ComposerState) currentState;
                int flags = (Integer) p3;
                receiver.getClass();
                boolean compositionState = (flags & 0x00000011) != 16;
                int count = (flags & 1);
                if (composer.shouldRecompose(count, compositionState)) {
                    // Row policy as in kind 8, vertical alignment key with flag 48.
                    ThemeKey key = Theme.rowCenterVertical;
                    UiModifier sizeModifier = LayoutUtils.fillMaxWidth(base, 1.0F);
                    // Unlike kind 8, the 10 padding is on the row itself, so the avatar below
                    // needs no padding of its own.
                    UiModifier modifier = Checks.padding(sizeModifier, 10.0F);
                    RememberedValue compositionValue = RememberFactory.rowPolicy(ComposeSupport.start, key, composer, 48);
                    int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                    SavedState savedViewModelState = composer.currentCompositionLocalMap();

                    modifier = ComposedModifiers.materialize(composer, modifier);
                    ComposerCache.INSTANCE.getClass();
                    composer.startReplaceGroup();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }

                    ComposerHelper.setSlot(composer, Theme.setMeasurePolicy, compositionValue);
                    ComposerHelper.setSlot(composer, Theme.setLocals, savedViewModelState);
                    Integer hashValue = compositeKeyHash;
                    ComposerHelper.setSlot(composer, Theme.setKeyHash, hashValue);
                    ComposerHelper.finishSlot(composer);
                    ComposerHelper.setSlot(composer, Theme.setModifier, modifier);
                    float height = 50.0F;
                    // The avatar gets a plain size of 50.
                    ProfileComposables.ProfileAvatar(LayoutUtils.size(base, height), composer, 6);
                    float size = 140.0F;
                    float textSize = 16.0F;
                    // This is the only bar in kinds 8–10 with a non-zero third argument, 8.0F.
                    // With it the trailing integers become 3510 and 0 instead of 3126 and 4.
                    float dimension = 8.0F;
                    // Padded by 10.0F in the first padding position only.
                    UiModifier paddedModifier = Checks.paddingEach(base, 10.0F, 0.0F, 0.0F, 0.0F, 14);
                    SkeletonBars.ProfileSpacer(size, textSize, dimension, paddedModifier, composer, 3510, 0);
                    // Same filler as kind 8, pushing the trailing bar after it.
                    FillModifier fillModifier = new FillModifier(1.0F, true);
                    AudioComposeUtils.drawSpacer(composer, fillModifier);
                    height = 44.0F;
                    textSize = 12.0F;
                    dimension = 8.0F;
                    // The trailing bar passes null for its modifier, with 438 and 8 as the
                    // trailing integers.
                    SkeletonBars.ProfileSpacer(height, textSize, dimension, null, composer, 438, 8);
                    composer.endNode(true);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 12: {
                Scope receiver = (Scope) p1;
                ComposeScope currentState = (ComposeScope) p2;
                ComposerState composer = (ComposerState) currentState;
                int flags = (Integer) p3;
                receiver.getClass();
                boolean compositionState = (flags & 0x00000011) != 16;
                int count = (flags & 1);
                if (composer.shouldRecompose(count, compositionState)) {
                    // The outer row uses Theme.rowTop with flag 0. It holds a gradient box and a
                    // nested column.
                    UiModifier modifier = LayoutUtils.fillMaxWidth(base, 1.0F);
                    RememberedValue compositionValue = RememberFactory.rowPolicy(ComposeSupport.start, Theme.rowTop, composer, 0);
                    int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                    SavedState savedViewModelState = composer.currentCompositionLocalMap();

                    modifier = ComposedModifiers.materialize(composer, modifier);
                    ComposerCache.INSTANCE.getClass();
                    composer.startReplaceGroup();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }

                    // The setters are held in locals because the nested column below writes
                    // through the same ones.
                    NodeSetter measurePolicySetter = Theme.setMeasurePolicy;
                    ComposerHelper.setSlot(composer, measurePolicySetter, compositionValue);
                    NodeSetter localsSetter = Theme.setLocals;
                    ComposerHelper.setSlot(composer, localsSetter, savedViewModelState);
                    Integer hashValue = compositeKeyHash;
                    NodeSetter keyHashSetter = Theme.setKeyHash;
                    ComposerHelper.setSlot(composer, keyHashSetter, hashValue);
                    ComposerHelper.finishSlot(composer);
                    NodeSetter modifierSetter = Theme.setModifier;
                    ComposerHelper.setSlot(composer, modifierSetter, modifier);
                    // Thumbnail box: padding 5 is chained before the size of 100.
                    UiModifier heightModifier = LayoutUtils.size(Checks.padding(base, 5.0F), 100.0F);
                    SkeletonBars.GradientBox(0.0F, 6, 14, 0L, 0L, composer, heightModifier);
                    FillModifier fillModifier = new FillModifier(1.0F, true);
                    // The nested column's modifier is the FillModifier with 10 padding chained
                    // after it.
                    UiModifier paddedModifier = Checks.padding(fillModifier, 10.0F);
                    // The column spaces its children with a SpacedArrangement of 10.0F and passes
                    // flag 6, where the top-arranged columns pass 0.
                    RememberedState rememberedSize = RememberUtils.columnPolicy(new SpacedArrangement(10.0F, true, new AlignmentFunction(22)), Theme.columnStart, composer, 6);
                    // The key hash and locals are read again after the outer node is open, so the
                    // nested node receives the values current inside the row.
                    int compositeKeyHash2 = Long.hashCode(composer.compoundKeyHash);
                    SavedState savedViewModelState2 = composer.currentCompositionLocalMap();

                    // Materialized separately; the outer modifier is already stored in the row.
                    UiModifier modifier2 = ComposedModifiers.materialize(composer, paddedModifier);
                    // A second group opened inside the first. It needs its own endNode before the
                    // row's.
                    composer.startReplaceGroup();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }

                    ComposerHelper.setSlot(composer, measurePolicySetter, rememberedSize);
                    ComposerHelper.setSlot(composer, localsSetter, savedViewModelState2);
                    // applyKeyHash takes the hash, the composer twice and the key-hash setter. It
                    // is used here where the outer node calls setSlot followed by finishSlot.
                    ComposeNodes.applyKeyHash(compositeKeyHash2, composer, keyHashSetter, composer);
                    ComposerHelper.setSlot(composer, modifierSetter, modifier2);
                    float size = 170.0F;
                    float textSize = 16.0F;
                    // Two bars, 170 by 16 and then 90 by 12, both with a null modifier and
                    // trailing integers 54 and 12.
                    SkeletonBars.ProfileSpacer(size, textSize, 0.0F, null, composer, 54, 12);
                    size = 90.0F;
                    textSize = 12.0F;
                    SkeletonBars.ProfileSpacer(size, textSize, 0.0F, null, composer, 54, 12);
                    // Two closes match the two opens: the first ends the nested column, the second
                    // the outer row.
                    composer.endNode(true);
                    composer.endNode(true);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 13: {
                Scope receiver = (Scope) p1;
                ComposeScope currentState = (ComposeScope) p2;
                ComposerState composer = (ComposerState) currentState;
                int flags = (Integer) p3;
                receiver.getClass();
                boolean compositionState = (flags & 0x00000011) != 16;
                int count = (flags & 1);
                if (composer.shouldRecompose(count, compositionState)) {
                    // Top-aligned outer row like kind 12, but full width with 10 padding.
                    UiModifier modifier = Checks.padding(LayoutUtils.fillMaxWidth(base, 1.0F), 10.0F);
                    RememberedValue compositionValue = RememberFactory.rowPolicy(ComposeSupport.start, Theme.rowTop, composer, 0);
                    int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                    SavedState savedViewModelState = composer.currentCompositionLocalMap();

                    modifier = ComposedModifiers.materialize(composer, modifier);
                    ComposerCache.INSTANCE.getClass();
                    composer.startReplaceGroup();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }

                    NodeSetter measurePolicySetter = Theme.setMeasurePolicy;
                    ComposerHelper.setSlot(composer, measurePolicySetter, compositionValue);
                    NodeSetter localsSetter = Theme.setLocals;
                    ComposerHelper.setSlot(composer, localsSetter, savedViewModelState);
                    Integer hashValue = compositeKeyHash;
                    NodeSetter keyHashSetter = Theme.setKeyHash;
                    ComposerHelper.setSlot(composer, keyHashSetter, hashValue);
                    ComposerHelper.finishSlot(composer);
                    NodeSetter modifierSetter = Theme.setModifier;
                    ComposerHelper.setSlot(composer, modifierSetter, modifier);
                    // The box is sized through sizeRange with 100 and 128 after 10 padding,
                    // instead of kind 12's fixed size of 100.
                    UiModifier rangeModifier = LayoutUtils.sizeRange(Checks.padding(base, 10.0F), 100.0F, 128.0F);
                    SkeletonBars.GradientBox(0.0F, 6, 14, 0L, 0L, composer, rangeModifier);
                    // The nested column takes the FillModifier directly with no padding.
                    FillModifier fillModifier = new FillModifier(1.0F, true);
                    // Children are spaced by 8.0F, against 10.0F in kind 12.
                    RememberedState rememberedSize = RememberUtils.columnPolicy(new SpacedArrangement(8.0F, true, new AlignmentFunction(22)), Theme.columnStart, composer, 6);
                    int compositeKeyHash2 = Long.hashCode(composer.compoundKeyHash);
                    SavedState savedViewModelState2 = composer.currentCompositionLocalMap();

                    UiModifier modifier2 = ComposedModifiers.materialize(composer, fillModifier);
                    composer.startReplaceGroup();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }

                    ComposerHelper.setSlot(composer, measurePolicySetter, rememberedSize);
                    ComposerHelper.setSlot(composer, localsSetter, savedViewModelState2);
                    ComposeNodes.applyKeyHash(compositeKeyHash2, composer, keyHashSetter, composer);
                    ComposerHelper.setSlot(composer, modifierSetter, modifier2);
                    // Five bars follow in order: 150x16, 120x12, 130x12, 90x12, then 60x24.
                    float width = 150.0F;
                    float height = 16.0F;
                    SkeletonBars.ProfileSpacer(width, height, 0.0F, null, composer, 54, 12);
                    width = 120.0F;
                    height = 12.0F;
                    SkeletonBars.ProfileSpacer(width, height, 0.0F, null, composer, 54, 12);
                    width = 130.0F;
                    height = 12.0F;
                    SkeletonBars.ProfileSpacer(width, height, 0.0F, null, composer, 54, 12);
                    width = 90.0F;
                    height = 12.0F;
                    SkeletonBars.ProfileSpacer(width, height, 0.0F, null, composer, 54, 12);
                    width = 60.0F;
                    height = 24.0F;
                    float width2 = 20.0F;
                    // Only the last bar passes a non-zero third argument, 20.0F, and with it
                    // trailing integers 438 and 8.
                    SkeletonBars.ProfileSpacer(width, height, width2, null, composer, 438, 8);
                    // Closes the column first and then the row, as in kind 12.
                    composer.endNode(true);
                    composer.endNode(true);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 14: {
                Scope receiver = (Scope) p1;
                ComposeScope currentState = (ComposeScope) p2;
                ComposerState composer = (ComposerState) currentState;
                int flags = (Integer) p3;
                receiver.getClass();
                boolean compositionState = (flags & 0x00000011) != 16;
                int count = (flags & 1);
                if (composer.shouldRecompose(count, compositionState)) {
                    // Container 90 high and full width, using a policy built from
                    // Theme.defaultBoxAlignment and false. Each child positions itself through
                    // ShapeFactory.resolve.
                    UiModifier heightModifier = LayoutUtils.height(LayoutUtils.fillMaxWidth(base, 1.0F), 90.0F);
                    IconState iconState = IconLayout.boxPolicy(Theme.defaultBoxAlignment, false);
                    int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                    SavedState savedViewModelState = composer.currentCompositionLocalMap();

                    heightModifier = ComposedModifiers.materialize(composer, heightModifier);
                    ComposerCache.INSTANCE.getClass();
                    composer.startReplaceGroup();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }

                    // The boxPolicy result fills the same measure-policy slot that rows and
                    // columns use elsewhere.
                    ComposerHelper.setSlot(composer, Theme.setMeasurePolicy, iconState);
                    ComposerHelper.setSlot(composer, Theme.setLocals, savedViewModelState);
                    Integer hashValue = compositeKeyHash;
                    ComposerHelper.setSlot(composer, Theme.setKeyHash, hashValue);
                    ComposerHelper.finishSlot(composer);
                    ComposerHelper.setSlot(composer, Theme.setModifier, heightModifier);
                    BoxAlign imageAlignment = Theme.imageAlignment;
                    ShapeFactory shapeFactory = ShapeFactory.INSTANCE;
                    // Image block: alignment is resolved through ShapeFactory first, then
                    // sizeRange is applied with 120 and 90.
                    UiModifier rangeModifier = LayoutUtils.sizeRange(shapeFactory.resolve(base, imageAlignment), 120.0F, 90.0F);
                    // This GradientBox passes 0 and 14 as its integer pair.
                    SkeletonBars.GradientBox(0.0F, 0, 14, 0L, 0L, composer, rangeModifier);
                    float size = 150.0F;
                    float textSize = 16.0F;
                    UiModifier shapeModifier2 = shapeFactory.resolve(base, Theme.captionAlignment);
                    // The caption bar is resolved to Theme.captionAlignment, then padded by 90.0F
                    // in the first padding position only.
                    UiModifier paddedModifier = Checks.paddingEach(shapeModifier2, 90.0F, 0.0F, 0.0F, 0.0F, 14);
                    // Caption bar of 150 by 16, with trailing integers 54 and 4.
                    SkeletonBars.ProfileSpacer(size, textSize, 0.0F, paddedModifier, composer, 54, 4);
                    composer.endNode(true);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 15: {
                Scope receiver = (Scope) p1;
                ComposeScope currentState = (ComposeScope) p2;
                ComposerState composer = (ComposerState) currentState;
                int flags = (Integer) p3;
                receiver.getClass();
                boolean compositionState = (flags & 0x00000011) != 16;
                int count = (flags & 1);
                if (composer.shouldRecompose(count, compositionState)) {
                    UiModifier heightModifier = LayoutUtils.fillMaxWidth(base, 1.0F);
                    RememberedState rememberedSize = RememberUtils.columnPolicy(ComposeSupport.top, Theme.columnStart, composer, 0);
                    int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                    SavedState savedViewModelState = composer.currentCompositionLocalMap();

                    heightModifier = ComposedModifiers.materialize(composer, heightModifier);
                    ComposerCache.INSTANCE.getClass();
                    composer.startReplaceGroup();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }

                    ComposerHelper.setSlot(composer, Theme.setMeasurePolicy, rememberedSize);
                    ComposerHelper.setSlot(composer, Theme.setLocals, savedViewModelState);
                    Integer hashValue = compositeKeyHash;
                    ComposerHelper.setSlot(composer, Theme.setKeyHash, hashValue);
                    ComposerHelper.finishSlot(composer);
                    ComposerHelper.setSlot(composer, Theme.setModifier, heightModifier);
                    // Same structure as kind 10 but with scale factor 1.8F.
                    UiModifier heightModifier2 = CoroutineUtils.scale(LayoutUtils.fillMaxWidth(base, 1.0F), 1.8F);
                    SkeletonBars.GradientBox(0.0F, 6, 14, 0L, 0L, composer, heightModifier2);
                    float size = 170.0F;
                    float textSize = 16.0F;
                    UiModifier paddedModifier = Checks.padding(base, 10.0F);
                    // A second padding call adds 2.0F in the last padding position on top of the
                    // uniform 10. Unlike kind 10, the bar is not full width.
                    UiModifier pixelModifier = Checks.paddingEach(paddedModifier, 0.0F, 0.0F, 0.0F, 2.0F, 7);
                    // Bar of 170 by 16, with trailing integers 3126 and 4.
                    SkeletonBars.ProfileSpacer(size, textSize, 0.0F, pixelModifier, composer, 3126, 4);
                    composer.endNode(true);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 16: {
                Scope receiver = (Scope) p1;
                ComposeScope currentState = (ComposeScope) p2;
                ComposerState composer = (ComposerState) currentState;
                int flags = (Integer) p3;
                receiver.getClass();
                boolean compositionState = (flags & 0x00000011) != 16;
                int count = (flags & 1);
                if (composer.shouldRecompose(count, compositionState)) {
                    // Horizontal alignment key for a column policy with flag 48.
                    HorizontalAlign key = Theme.columnCenter;
                    RememberedState rememberedSize = RememberUtils.columnPolicy(ComposeSupport.top, key, composer, 48);
                    int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                    SavedState savedViewModelState = composer.currentCompositionLocalMap();

                    // The only layout branch whose container modifier is base itself, with no fill
                    // or size.
                    UiModifier modifier = ComposedModifiers.materialize(composer, base);
                    ComposerCache.INSTANCE.getClass();
                    composer.startReplaceGroup();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }

                    ComposerHelper.setSlot(composer, Theme.setMeasurePolicy, rememberedSize);
                    ComposerHelper.setSlot(composer, Theme.setLocals, savedViewModelState);
                    Integer hashValue = compositeKeyHash;
                    ComposerHelper.setSlot(composer, Theme.setKeyHash, hashValue);
                    ComposerHelper.finishSlot(composer);
                    ComposerHelper.setSlot(composer, Theme.setModifier, modifier);
                    UiModifier rangeModifier = LayoutUtils.sizeRange(base, 120.0F, 150.0F);
                    // GradientBox gets 8.0F as its first argument, the only non-zero first
                    // argument among the box calls, and a sizeRange of 120 and 150.
                    SkeletonBars.GradientBox(8.0F, 54, 12, 0L, 0L, composer, rangeModifier);
                    float size = 90.0F;
                    float textSize = 12.0F;
                    // Two bars beneath the box, 90 by 12 and 60 by 12, each with its own padding.
                    // The first is padded by 3, 5 and 3 in its first three positions.
                    UiModifier pixelModifier = Checks.paddingEach(base, 3.0F, 5.0F, 3.0F, 0.0F, 8);
                    SkeletonBars.ProfileSpacer(size, textSize, 0.0F, pixelModifier, composer, 3126, 4);
                    size = 60.0F;
                    textSize = 12.0F;
                    // The second bar is padded by 3.0F in the last position only.
                    pixelModifier = Checks.paddingEach(base, 0.0F, 0.0F, 0.0F, 3.0F, 7);
                    SkeletonBars.ProfileSpacer(size, textSize, 0.0F, pixelModifier, composer, 3126, 4);
                    composer.endNode(true);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 21: {
                ButtonScope receiver = (ButtonScope) p1;
                ComposeScope currentState = (ComposeScope) p2;
                ComposerState composer = (ComposerState) currentState;
                int flags = (Integer) p3;
                receiver.getClass();
                boolean compositionState = (flags & 0x00000011) != 16;
                int count = (flags & 1);
                if (composer.shouldRecompose(count, compositionState)) {
                    // A literal label. Kinds 21, 22 and the default all pass trailing integers 6,
                    // 0, 262142, where the resource labels pass 0, 0, 262142.
                    String text = "确定";
                    long textColor = 0;
                    long count3 = 0;
                    TextComposables.drawText(text, null, textColor, count3, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 22: {
                ButtonScope receiver = (ButtonScope) p1;
                ComposeScope currentState = (ComposeScope) p2;
                ComposerState composer = (ComposerState) currentState;
                int flags = (Integer) p3;
                receiver.getClass();
                boolean compositionState = (flags & 0x00000011) != 16;
                int count = (flags & 1);
                if (composer.shouldRecompose(count, compositionState)) {
                    // Literal label with the same call shape as kind 21.
                    String text = "取消";
                    long textColor = 0;
                    long count3 = 0;
                    TextComposables.drawText(text, null, textColor, count3, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 23: {
                // ItemScope receiver: renders a hint as padded full-width text.
                ItemScope receiver = (ItemScope) p1;
                ComposeScope currentState = (ComposeScope) p2;
                ComposerState composer = (ComposerState) currentState;
                int flags = (Integer) p3;
                receiver.getClass();
                boolean compositionState = (flags & 0x00000011) != 16;
                int count = (flags & 1);
                if (composer.shouldRecompose(count, compositionState)) {
                    String text = ContextRunner.getString(composer, R.string.empty_pull_to_refresh);
                    // The colour comes from a colour resource through the composer, and the size
                    // is 14 through toSp.
                    long textColor = ColorResources.getColor(composer, R.color.gray_dark);
                    long count3 = ContextRunner.toSp(14);
                    // Full width, with paddingSymmetric given 0.0F, 80.0F and 1.
                    UiModifier paddedModifier = Checks.paddingSymmetric(LayoutUtils.fillMaxWidth(base, 1.0F), 0.0F, 80.0F, 1);
                    // Only this branch and renderPullRefreshHint pass a TextStyleHolder, here
                    // built with 3.
                    TextComposables.drawText(text, paddedModifier, textColor, count3, null, null, null, 0, null, new TextStyleHolder(3), 0, 0, false, 0, 0, null, null, composer, 24624, 0, 261096);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 24: {
                // Kinds 24 to 28 only rename p1 to p3 and hand them on. Each private method
                // recasts and checks them itself.
                Object receiver = p1;
                Object currentState = p2;
                Object flags = p3;

                return renderPullRefreshHint(receiver, currentState, flags);

            }
            case 25: {
                Object receiver = p1;
                Object currentState = p2;
                Object flags = p3;

                return renderProgressIndicator(receiver, currentState, flags);

            }
            case 26: {
                Object receiver = p1;
                Object currentState = p2;
                Object flags = p3;

                return renderLoadingSpinner(receiver, currentState, flags);

            }
            case 27: {
                Object receiver = p1;
                Object currentState = p2;
                Object flags = p3;

                return renderRefreshIndicator(receiver, currentState, flags);

            }
            case 28: {
                Object receiver = p1;
                Object currentState = p2;
                Object flags = p3;

                return renderBusyIndicator(receiver, currentState, flags);

            }
            default: {
                // Reached by kinds 17 to 20 and any value outside 0 to 28, not just one kind. It
                // draws a literal label with the same call shape as kinds 21 and 22.
                ButtonScope receiver = (ButtonScope) p1;
                ComposeScope currentState = (ComposeScope) p2;
                ComposerState composer = (ComposerState) currentState;
                int flags = (Integer) p3;
                receiver.getClass();
                boolean compositionState = (flags & 0x00000011) != 16;
                int count = (flags & 1);
                if (composer.shouldRecompose(count, compositionState)) {
                    String text = "➡️转发";
                    long textColor = 0;
                    long count2 = 0;
                    TextComposables.drawText(text, null, textColor, count2, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipCurrentGroup();
                }
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * Same body as kind 23, but builds its modifier from ModifierBase.EMPTY directly because
     * invoke's local base is not in scope. The ComposerState cast comes after the flag arithmetic,
     * so a p2 that is a ComposeScope but not a ComposerState fails only after p3 has been unboxed.
     */
    private final Object renderPullRefreshHint(Object receiver, Object currentState, Object flags) {
        ItemScope receiver2 = (ItemScope) receiver;
        ComposeScope currentState2 = (ComposeScope) currentState;
        int flags2 = (Integer) flags;
        receiver2.getClass();
        boolean compositionState = (flags2 & 0x00000011) != 16;
        int count = (flags2 & 1);
        ComposerState composer = (ComposerState) currentState2;
        if (composer.shouldRecompose(count, compositionState)) {
            String text = ContextRunner.getString(composer, R.string.empty_pull_to_refresh);
            long textColor = ColorResources.getColor(composer, R.color.gray_dark);
            long count2 = ContextRunner.toSp(14);
            UiModifier paddedModifier = Checks.paddingSymmetric(LayoutUtils.fillMaxWidth(ModifierBase.EMPTY, 1.0F), 0.0F, 80.0F, 1);
            TextComposables.drawText(text, paddedModifier, textColor, count2, null, null, null, 0, null, new TextStyleHolder(3), 0, 0, false, 0, 0, null, null, composer, 24624, 0, 261096);
        } else {
            composer.skipCurrentGroup();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * When recomposing, emits nothing but Assertions.assertPositive(composer, 0); otherwise it
     * skips the group. Kind 27 calls the identical method, while kinds 26 and 28 use
     * assertNonNegative.
     */
    private final Object renderProgressIndicator(Object receiver, Object currentState, Object flags) {
        ItemScope receiver2 = (ItemScope) receiver;
        ComposeScope currentState2 = (ComposeScope) currentState;
        int flags2 = (Integer) flags;
        receiver2.getClass();
        boolean compositionState = (flags2 & 0x00000011) != 16;
        int count = (flags2 & 1);
        ComposerState composer = (ComposerState) currentState2;
        if (composer.shouldRecompose(count, compositionState)) {
            Assertions.assertPositive(composer, 0);
        } else {
            composer.skipCurrentGroup();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Same shape as renderProgressIndicator, with assertNonNegative in place of assertPositive.
     */
    private final Object renderLoadingSpinner(Object receiver, Object currentState, Object flags) {
        ItemScope receiver2 = (ItemScope) receiver;
        ComposeScope currentState2 = (ComposeScope) currentState;
        int flags2 = (Integer) flags;
        receiver2.getClass();
        boolean compositionState = (flags2 & 0x00000011) != 16;
        int count = (flags2 & 1);
        ComposerState composer = (ComposerState) currentState2;
        if (composer.shouldRecompose(count, compositionState)) {
            Assertions.assertNonNegative(composer, 0);
        } else {
            composer.skipCurrentGroup();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Same steps as renderProgressIndicator, including the assertPositive call with 0.
     */
    private final Object renderRefreshIndicator(Object receiver, Object currentState, Object flags) {
        ItemScope receiver2 = (ItemScope) receiver;
        ComposeScope currentState2 = (ComposeScope) currentState;
        int flags2 = (Integer) flags;
        receiver2.getClass();
        boolean compositionState = (flags2 & 0x00000011) != 16;
        int count = (flags2 & 1);
        ComposerState composer = (ComposerState) currentState2;
        if (composer.shouldRecompose(count, compositionState)) {
            Assertions.assertPositive(composer, 0);
        } else {
            composer.skipCurrentGroup();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Same steps as renderLoadingSpinner, including the assertNonNegative call with 0.
     */
    private final Object renderBusyIndicator(Object receiver, Object currentState, Object flags) {
        ItemScope receiver2 = (ItemScope) receiver;
        ComposeScope currentState2 = (ComposeScope) currentState;
        int flags2 = (Integer) flags;
        receiver2.getClass();
        boolean compositionState = (flags2 & 0x00000011) != 16;
        int count = (flags2 & 1);
        ComposerState composer = (ComposerState) currentState2;
        if (composer.shouldRecompose(count, compositionState)) {
            Assertions.assertNonNegative(composer, 0);
        } else {
            composer.skipCurrentGroup();
        }
        return UnitValue.INSTANCE;
    }
}
