/*
 * Routes one three-argument callback to one of many fixed bodies, picked by the index given at
 * construction. Indices 3 to 5 are measure bodies: they take a MeasureHost, a SubcomposeMeasure
 * and LayoutConstraints, and return the result of a MeasureHost layout call. Every other index is
 * a composable body: it takes a scope or colors object, a ComposeScope cast to UiComposer and a
 * boxed change mask, and returns UnitValue.INSTANCE. Each composable body except case 20 asks the
 * composer from bits of that mask whether to run, and calls skipToGroupEnd when it should not.
 * Cases 0 and 1 build nodes by hand through startNode, createNode or useNode, a set series of
 * updateNode calls and a matching endGroup, while most other cases make one DialogButtons.show
 * call with a label.
 */
package unnamed;

import com.prinolio.yue.R;

/**
 * A single class stands in for many small lambdas. Which body runs depends only on the stored
 * index, so callers must pair each index with the argument types its branch casts to.
 */
public final class ComposableBodyDispatcher implements ComposeFunction {
    /**
     * Fixed at construction and read once per invoke, so a given instance always runs the same
     * branch. Values outside 0 to 28 fall through to the default branch.
     */
    public final int index;

    /**
     * Stores the branch selector without checking its range; an out-of-range value is not rejected
     * here but reaches the default branch later.
     */
    public ComposableBodyDispatcher(int index) {
        this.index = index;
    }

    /**
     * The meaning of obj, obj2 and obj3 changes per branch. A caller that passes the wrong types
     * gets a ClassCastException from the casts, and a null obj3 in a composable branch gets a
     * NullPointerException when the Integer is unboxed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Copied to a local so that the switch and every branch read one value.
        int index = this.index;
        // These singletons are fetched before the switch for all branches, though only some use
        // them: nodeFactory only in cases 0 and 1, and root only in cases 0, 1, 12, 21 and the
        // default.
        var themeColors = ThemeColors.INSTANCE;
        var nodeFactory = NodeFactories.DEFAULT;
        var root = ModifierRoot.INSTANCE;
        var unit = UnitValue.INSTANCE;
        // Each index selects one composable or measure body.
        switch (index) {
            // Builds a fill-sized outer node holding a 200 by 120 box, a padded column of three
            // shrinking bars and a final small box. This is the deepest hand-built tree in the
            // class.
            case 0: {
                Scope scope = (Scope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                // Calling getClass on the scope throws a NullPointerException when the scope is
                // null, so a null scope fails here before the composer is touched.
                scope.getClass();
                // Only bits 0 and 4 of the mask count. For example, changed = 16 gives 16 & 17 =
                // 16, so shouldRun is false, while changed = 17 or changed = 0 gives 17 or 0, so
                // shouldRun is true.
                boolean shouldRun = (changed & 0x11) != 16;
                // Bit 0 is passed on its own to shouldExecute. With changed = 17, forceFlag is 1
                // even though bit 4 is also set.
                int forceFlag = changed & 1;
                UiComposer composer = (UiComposer) composeScope;
                // The composer combines both flags to choose between emitting the content and
                // skipping to the end of the group; the decision rule itself lives in UiComposer.
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    var fill = LayoutUtils.FILL;
                    var boxPolicy = IconLayout.boxPolicy(Theme.boxKey, false);
                    // The group key hash and the current locals are read before startNode. They
                    // therefore reflect the composer state at the point the outer node is about to
                    // open, and are written into that node below.
                    int hashCode = Long.hashCode(composer.groupKeyHash);
                    var locals = composer.currentLocals();
                    // The fill modifier is materialized against this composer before the node
                    // opens. The result is stored into the node only after the policy, locals and
                    // hash updates.
                    var modifier = ModifierMaterializer.materialize(composer, fill);
                    ComposeNodes.COMPANION.getClass();
                    // Every startNode must be followed by either createNode or useNode and later
                    // closed by endGroup(true). Dropping either half leaves the composer's node
                    // stack unbalanced.
                    composer.startNode();
                    // While inserting, a fresh node is made from the shared factory. Otherwise the
                    // existing node at this position is reused and only the updates below apply to
                    // it.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    var policySetter = Theme.policySetter;
                    // The four updates run in a set order (policy, locals, hash, modifier), with
                    // syncCompositeKey placed between the hash and modifier updates.
                    ComposerHelper.updateNode(composer, policySetter, boxPolicy);
                    var localsSetter = Theme.localsSetter;
                    ComposerHelper.updateNode(composer, localsSetter, locals);
                    // The hash is boxed because the setter slot takes an object; the int is
                    // carried over unchanged.
                    Integer boxedHash = hashCode;
                    var hashSetter = Theme.hashSetter;
                    ComposerHelper.updateNode(composer, hashSetter, boxedHash);
                    ComposerHelper.syncCompositeKey(composer);
                    var modifierSetter = Theme.modifierSetter;
                    ComposerHelper.updateNode(composer, modifierSetter, modifier);
                    // The first child of the outer node is a GradientBox sized 200 by 120 from a
                    // modifier built on the theme color for colorKey.
                    StyleOverride.GradientBox(0.0f, 0, 14, 0L, 0L, composer, LayoutUtils.sized(themeColors.colorOf(root, Theme.colorKey), 200.0f, 120.0f));
                    var columnModifier = Checks.padding(themeColors.colorOf(root, Theme.paddingKey), 150.0f, 0.0f, 20.0f, 0.0f, 10);
                    var rememberState = RememberUtils.rememberState(new SpacedAlignedArrangement(8.0f, true, new ArrangementSpec(22)), Theme.stateKey, composer, 54);
                    // This hash is read after the outer node has opened, so the inner node gets
                    // the key hash of its own position rather than a copy of the outer value.
                    int columnHash = Long.hashCode(composer.groupKeyHash);
                    var columnLocals = composer.currentLocals();
                    var columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
                    // Opens a second node nested inside the outer one, with the same
                    // create-or-reuse choice.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelper.updateNode(composer, policySetter, rememberState);
                    ComposerHelper.updateNode(composer, localsSetter, columnLocals);
                    // The inner node's hash goes through NodeHashes.update, where the outer node
                    // used explicit boxing plus syncCompositeKey.
                    NodeHashes.update(columnHash, composer, hashSetter, composer);
                    ComposerHelper.updateNode(composer, modifierSetter, columnMaterialized);
                    // Three bars of widths 140, 100 and 70 and heights 16, 14 and 12, all in the
                    // inner column because it is still open here.
                    StyleOverride.GradientBox$default(140.0f, 16.0f, 0.0f, null, composer, 54, 12);
                    StyleOverride.GradientBox$default(100.0f, 14.0f, 0.0f, null, composer, 54, 12);
                    StyleOverride.GradientBox$default(70.0f, 12.0f, 0.0f, null, composer, 54, 12);
                    // Closes the inner column. The box on the next line therefore becomes a
                    // sibling of the column inside the outer node, not another bar.
                    composer.endGroup(true);
                    StyleOverride.GradientBox$default(56.0f, 16.0f, 8.0f, Checks.padding(themeColors.colorOf(root, Theme.spacingKey), 5.0f, 0.0f, 0.0f, 2.0f, 6), composer, 438, 0);
                    composer.endGroup(true);
                } else {
                    // When not executing, the composer skips past the whole group and emits none
                    // of the nodes above.
                    composer.skipToGroupEnd();
                }
                // Every composable branch returns the shared unit value; only the measure branches
                // return something else.
                return unit;
            }
            // Builds the same fill-sized outer node as case 0, but holds a parent-filling box and
            // one 110 by 26 bar.
            case 1: {
                Scope scope = (Scope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    var fill = LayoutUtils.FILL;
                    var boxPolicy = IconLayout.boxPolicy(Theme.boxKey, false);
                    int hashCode = Long.hashCode(composer.groupKeyHash);
                    var locals = composer.currentLocals();
                    var modifier = ModifierMaterializer.materialize(composer, fill);
                    ComposeNodes.COMPANION.getClass();
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // Reads the setters straight from Theme instead of through locals, but keeps
                    // the same update order as case 0.
                    ComposerHelper.updateNode(composer, Theme.policySetter, boxPolicy);
                    ComposerHelper.updateNode(composer, Theme.localsSetter, locals);
                    Integer boxedHash = hashCode;
                    ComposerHelper.updateNode(composer, Theme.hashSetter, boxedHash);
                    ComposerHelper.syncCompositeKey(composer);
                    ComposerHelper.updateNode(composer, Theme.modifierSetter, modifier);
                    // The first child fills its parent through themeColors.fillParent instead of a
                    // fixed 200 by 120 size.
                    StyleOverride.GradientBox(12.0f, 48, 12, 0L, 0L, composer, themeColors.fillParent());
                    // The bar gets 20 units of padding on every side from paddingAll over the
                    // theme color for textKey.
                    StyleOverride.GradientBox$default(110.0f, 26.0f, 8.0f, Checks.paddingAll(themeColors.colorOf(root, Theme.textKey), 20.0f), composer, 438, 0);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Draws a single fill-sized GradientBox with colors from fixed values instead of theme
            // lookups, and opens no node of its own.
            case 2: {
                Scope scope = (Scope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    var fill = LayoutUtils.FILL;
                    StyleOverride.GradientBox(16.0f, 3510, 0, ContextRunner.colorOf(4281216558L), ContextRunner.colorOfInt(654311423), composer, fill);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Measures the single child with constraints widened by the inset, then reports a
            // width reduced by twice the inset, keeping the child's measured height.
            case 3: {
                MeasureHost measureHost = (MeasureHost) obj;
                SubcomposeMeasure subcomposeMeasure = (SubcomposeMeasure) obj2;
                LayoutConstraints constraints = (LayoutConstraints) obj3;
                // Converts 10 density-independent units to pixels through the host, so the inset
                // scales with screen density.
                int inset = measureHost.toPx(10.0f);
                long packed = constraints.packed;
                int doubleInset = inset * 2;
                // The horizontal slot of the offset gets doubleInset and the vertical slot gets 0,
                // so only the width constraints change.
                MeasuredItem measure = subcomposeMeasure.measure(ConstraintsOps.offset(doubleInset, 0, packed));
                int height = measure.height;
                // Worked example: if toPx gives 25, doubleInset is 50, and a child measured 300
                // wide is laid out as 250 wide. The placement block keeps the inset and the
                // measured child for placing it.
                return MeasureHost.layout(measureHost, measure.width - doubleInset, height, new PaddingPlacementBlock(inset, 1, measure));
            }
            // Vertical version of case 3. Only the height constraints are offset, and the reported
            // height shrinks by twice the inset.
            case 4: {
                MeasureHost measureHost = (MeasureHost) obj;
                SubcomposeMeasure subcomposeMeasure = (SubcomposeMeasure) obj2;
                LayoutConstraints constraints = (LayoutConstraints) obj3;
                int inset = measureHost.toPx(10.0f);
                long packed = constraints.packed;
                int doubleInset = inset * 2;
                MeasuredItem measure = subcomposeMeasure.measure(ConstraintsOps.offset(0, doubleInset, packed));
                // Worked example: an inset of 25 and a measured height of 200 give a reported
                // height of 150, while the width is passed through unchanged.
                int height = measure.height - doubleInset;
                return MeasureHost.layout(measureHost, measure.width, height, new PaddingPlacementBlock(inset, 0, measure));
            }
            // Measures the child with the incoming constraints as they are, and lays it out at
            // exactly the measured size.
            case 5: {
                MeasureHost measureHost = (MeasureHost) obj;
                MeasuredItem measure = ((SubcomposeMeasure) obj2).measure(((LayoutConstraints) obj3).packed);
                // Uses layoutGrid rather than layout. It passes a Placement and a
                // RoundHeightBuilder that holds the measured child.
                return MeasureHost.layoutGrid(measureHost, measure.width, measure.height, new Placement(1), new RoundHeightBuilder(measure, 2));
            }
            // Cases 6 to 11, 13 to 19 and 22 to 28 are button bodies that differ only in the label
            // and a few of the trailing arguments passed to DialogButtons.show.
            case 6: {
                DialogScope dialogScope = (DialogScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                dialogScope.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    // Resource labels are looked up through the composer at composition time, and
                    // these calls pass 0 in the slot right after the composer.
                    DialogButtons.show(ContextRunner.getString(composer, R.string.confirm), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Case 7 renders the same cancel button as case 9, so a change to one does not carry
            // over to the other.
            case 7: {
                DialogScope dialogScope = (DialogScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                dialogScope.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    DialogButtons.show(ContextRunner.getString(composer, R.string.cancel), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Same body as case 6; both show the confirm string.
            case 8: {
                DialogScope dialogScope = (DialogScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                dialogScope.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    DialogButtons.show(ContextRunner.getString(composer, R.string.confirm), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                DialogScope dialogScope = (DialogScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                dialogScope.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    DialogButtons.show(ContextRunner.getString(composer, R.string.cancel), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Literal-label cases pass the text directly and put 6 in the slot after the composer,
            // where the resource-label cases put 0.
            case 10: {
                DialogScope dialogScope = (DialogScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                dialogScope.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    DialogButtons.show("转发", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                DialogScope dialogScope = (DialogScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                dialogScope.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    DialogButtons.show("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Emits a 24-unit spacer through AudioComposeUtils on an ItemScope instead of showing
            // a button.
            case 12: {
                ItemScope itemScope = (ItemScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                itemScope.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    AudioComposeUtils.drawSpacer(composer, LayoutUtils.size(root, 24.0f));
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Shows a fixed literal label with the same argument pattern as case 10.
            case 13: {
                DialogScope dialogScope = (DialogScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                dialogScope.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    DialogButtons.show("绑定手机号", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                DialogScope dialogScope = (DialogScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                dialogScope.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    DialogButtons.show("确定", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Cases 11, 15 and 19 all show the same literal label with identical arguments.
            case 15: {
                DialogScope dialogScope = (DialogScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                dialogScope.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    DialogButtons.show("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Shows a short literal label, with the same trailing arguments as the other
            // literal-label cases.
            case 16: {
                DialogScope dialogScope = (DialogScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                dialogScope.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    DialogButtons.show("del", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                DialogScope dialogScope = (DialogScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                dialogScope.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    DialogButtons.show("发送到变脸", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Cases 14 and 18 share the same literal label and arguments.
            case 18: {
                DialogScope dialogScope = (DialogScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                dialogScope.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    DialogButtons.show("确定", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                DialogScope dialogScope = (DialogScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                dialogScope.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    DialogButtons.show("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                ContentScope contentScope = (ContentScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                contentScope.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                UiComposer composer = (UiComposer) composeScope;
                if (!composer.shouldExecute(forceFlag, shouldRun)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Unlike the other composable bodies, the first argument is a colors object whose
            // iconColor tints the rendered icon, so the change mask must also record whether it
            // changed.
            case 21: {
                ContextMenuColors menuColors = (ContextMenuColors) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                // When neither bit 1 nor bit 2 is set, the composer is asked whether menuColors
                // changed. Bit 2 (value 4) is set if it did and bit 1 (value 2) if it did not.
                if ((changed & 6) == 0) {
                    changed |= ((UiComposer) composeScope).changed(menuColors) ? 4 : 2;
                }
                // The test now includes bit 1. With changed = 16 and unchanged colors the mask
                // becomes 18, and 18 & 19 = 18, so it skips; with changed colors it becomes 20,
                // and 20 & 19 = 16, so it runs.
                boolean shouldRun = (changed & 0x13) != 18;
                int forceFlag = changed & 1;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    // The icon modifier is built inside out: an offset on root, a weight of 1, a
                    // size, then a tint of iconColor over the default tint.
                    IconLayout.render(ComposerHelper.tinted(LayoutUtils.size(LayoutUtils.weighted(Checks.offset(root, 0.0f, Spacings.START, 1), 1.0f), Spacings.END), menuColors.iconColor, ColorResources.defaultTint), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Shows a literal close label with the same arguments as the other literal-label
            // cases.
            case 22: {
                DialogScope dialogScope = (DialogScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                dialogScope.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    DialogButtons.show("关闭", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Shows the send string from resources, using the resource-label argument pattern.
            case 23: {
                DialogScope dialogScope = (DialogScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                dialogScope.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    DialogButtons.show(ContextRunner.getString(composer, R.string.send), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Unlike the other literal labels, this one sets the fourth argument to a text size of
            // 15. It also changes the mask after the composer and the final mask to match.
            case 24: {
                DialogScope dialogScope = (DialogScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                dialogScope.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    DialogButtons.show("选择照片", null, 0L, ContextRunner.textSize(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262126);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Same 15 text size as case 24, but the label comes from resources,
            // DialogDefaults.DEFAULT_SIZE fills the third argument, and the masks differ again.
            case 25: {
                DialogScope dialogScope = (DialogScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                dialogScope.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    DialogButtons.show(ContextRunner.getString(composer, R.string.choose_image), null, DialogDefaults.DEFAULT_SIZE, ContextRunner.textSize(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262122);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Cases 26 and 27 are identical and both show the okay string.
            case 26: {
                DialogScope dialogScope = (DialogScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                dialogScope.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    DialogButtons.show(ContextRunner.getString(composer, R.string.okay), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                DialogScope dialogScope = (DialogScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                dialogScope.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    DialogButtons.show(ContextRunner.getString(composer, R.string.okay), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Shows the search string from resources, using the resource-label argument pattern.
            case 28: {
                DialogScope dialogScope = (DialogScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                dialogScope.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    DialogButtons.show(ContextRunner.getString(composer, R.string.search), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Any index not matched above, including values beyond 28 or negative ones, lands here
            // and casts obj to ItemScope.
            default: {
                ItemScope itemScope = (ItemScope) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int changed = (Integer) obj3;
                itemScope.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                int forceFlag = changed & 1;
                UiComposer composer = (UiComposer) composeScope;
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    // The gray color is resolved through the composer from a color resource
                    // instead of being taken from themeColors.
                    long color = ColorResources.resolveColor(composer, R.color.gray);
                    long textSize = ContextRunner.textSize(13);
                    // The end-of-list label takes weight 1 and an offset of 14 in one slot, uses
                    // the resolved gray color and a 13 text size, and is drawn with a DialogShape.
                    DialogButtons.show("没有更多数据", Checks.offset(LayoutUtils.weighted(root, 1.0f), 0.0f, 14.0f, 1), color, textSize, null, null, null, 0L, null, new DialogShape(3), 0L, 0, false, 0, 0, null, null, composer, 24630, 0, 261096);
                } else {
                    composer.skipToGroupEnd();
                }
                // Returns the same unit value as the other composable branches, whether the label
                // was shown or skipped.
                return unit;
            }
        }
    }
}
