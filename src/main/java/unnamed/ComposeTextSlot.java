/*
 * Composable slot bodies chosen by kind, each showing a label and a text. Kind 0 and the default
 * kind (any value other than 0 or 1) emit one box layout node. They show the text as a 13 sp hint
 * only when the label is empty, then compose the content lambda passed as the first argument
 * inside that node. Kind 0 fills the width and tints the hint with the gray colour resource, while
 * the default kind adds padding and uses a placeholder colour. Kind 1 renders label and text as a
 * list item inside a Column.
 */
package unnamed;

import com.prinolio.yue.R;

public final class ComposeTextSlot implements ComposeFunction {
    public final int kind;
    public final String label;
    public final String text;

    public ComposeTextSlot(String label, String text, int kind) {
        this.kind = kind;
        this.label = label;
        this.text = text;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        // The same node factory builds the layout node in both box branches whenever the composer
        // is inserting.
        CornerSize nodeFactory = Dimensions.CONSTRUCTOR;
        String label = this.label;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    Function2 content = (Function2) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    // getClass() throws NullPointerException on a null content, which fails fast
                    // before any composition starts.
                    content.getClass();
                    // When neither bit 1 nor bit 2 is set, the caller gave no verdict on content,
                    // so the composer compares it and records 4 if it changed or 2 if not; for
                    // example, changed 0 with an unchanged content becomes 2.
                    if ((changed & 6) == 0) {
                        changed |= ((ComposerEngine) composer).changed(content) ? 4 : 2;
                    }
                    // Mask 0x13 keeps bits 0, 1 and 4, and only the result 18 makes shouldRun
                    // false; for example, 18 gives false while 19 (force bit set) gives true.
                    boolean shouldRun = (changed & 0x13) != 18;
                    int forceFlag = changed & 1;
                    ComposerEngine engine = (ComposerEngine) composer;
                    if (engine.shouldExecute(forceFlag, shouldRun)) {
                        AlignmentValue alignment = UiNodeKeys.labelBoxAlignment;
                        FillModifier fill = Theme.fillMaxWidth;
                        NodeMeasurePolicy measurePolicy = BoxPolicies.boxMeasurePolicy(alignment, false);
                        int keyHash = Long.hashCode(engine.compoundKeyHash);
                        LocalValuesMap locals = engine.currentCompositionLocalMap();
                        ModifierChain modifier = ModifierMaterializer.materialize(engine, fill);
                        // The node is opened, created on first composition or reused afterwards,
                        // and fully configured before content runs, because content composes into
                        // it as children.
                        engine.startReusableNode();
                        if (engine.inserting) {
                            engine.createNode(nodeFactory);
                        } else {
                            engine.useNode();
                        }
                        NodeUpdater.set(engine, UiNodeKeys.setMeasurePolicy, measurePolicy);
                        NodeUpdater.set(engine, UiNodeKeys.setCompositionLocals, locals);
                        Integer keyHashValue = keyHash;
                        NodeUpdater.set(engine, UiNodeKeys.setCompositeKeyHash, keyHashValue);
                        NodeUpdater.syncCompositeKeyHash(engine);
                        NodeUpdater.set(engine, UiNodeKeys.setModifier, modifier);
                        if (label.length() == 0) {
                            // Without a label the text is shown as a grey hint
                            engine.startReplaceGroup(1838193900);
                            long color = ColorResources.colorResource(engine, R.color.gray);
                            long fontSize = TextUnits.sp(13);
                            TextComposables.text(this.text, null, color, fontSize, null, null, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, null, engine, 24576, 0, 262122);
                        } else {
                            // A non-empty label emits nothing here; the two distinct group keys
                            // let the composer replace the hint group when the label switches
                            // between empty and non-empty.
                            engine.startReplaceGroup(1819546098);
                        }
                        // Closes the replace group opened in either branch, before content is
                        // composed.
                        engine.end(false);
                        // Only bits 1 to 3 (mask 0xe) are passed on; for example, changed 18
                        // passes 2.
                        content.invoke(engine, changed & 0xe);
                        // Closes the layout node opened by startReusableNode.
                        engine.end(true);
                    } else {
                        engine.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    Column column = (Column) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    // getClass() fails fast on a null Column receiver.
                    column.getClass();
                    // Here mask 0x11 keeps bits 0 and 4, and only 16 makes shouldRun false; for
                    // example, 17 gives true because of the force bit.
                    boolean shouldRun = (changed & 0x11) != 16;
                    int forceFlag = changed & 1;
                    ComposerEngine engine = (ComposerEngine) composer;
                    if (engine.shouldExecute(forceFlag, shouldRun)) {
                        FillModifier fill = Theme.fillMaxWidth;
                        // Label and text go to ListItemTexts.render at full width; this branch
                        // emits no node directly.
                        ListItemTexts.render(this.label, fill, null, null, false, false, null, 0, 0, this.text, engine, 48, 508);
                    } else {
                        engine.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Function2 content = (Function2) p1;
                    Composer composer = (Composer) p2;
                    int changed = (Integer) p3;
                    content.getClass();
                    if ((changed & 6) == 0) {
                        changed |= ((ComposerEngine) composer).changed(content) ? 4 : 2;
                    }
                    boolean shouldRun = (changed & 0x13) != 18;
                    int forceFlag = changed & 1;
                    ComposerEngine engine = (ComposerEngine) composer;
                    if (engine.shouldExecute(forceFlag, shouldRun)) {
                        // Differs from kind 0 only in its modifier (full width plus padding), its
                        // alignment and its hint colour.
                        ModifierChain padded = PaddingModifiers.padding(Theme.fillWidth(EmptyModifier.INSTANCE, 1.0F), 0.0F, 6.0F, 1);
                        NodeMeasurePolicy measurePolicy = BoxPolicies.boxMeasurePolicy(UiNodeKeys.paddedBoxAlignment, false);
                        int keyHash = Long.hashCode(engine.compoundKeyHash);
                        LocalValuesMap locals = engine.currentCompositionLocalMap();
                        ModifierChain modifier = ModifierMaterializer.materialize(engine, padded);
                        engine.startReusableNode();
                        if (engine.inserting) {
                            engine.createNode(nodeFactory);
                        } else {
                            engine.useNode();
                        }
                        NodeUpdater.set(engine, UiNodeKeys.setMeasurePolicy, measurePolicy);
                        NodeUpdater.set(engine, UiNodeKeys.setCompositionLocals, locals);
                        Integer keyHashValue = keyHash;
                        NodeUpdater.set(engine, UiNodeKeys.setCompositeKeyHash, keyHashValue);
                        NodeUpdater.syncCompositeKeyHash(engine);
                        NodeUpdater.set(engine, UiNodeKeys.setModifier, modifier);
                        if (label.length() == 0) {
                            // As in kind 0, an empty label shows the text as a 13 sp hint, here in
                            // the placeholder colour.
                            engine.startReplaceGroup(-2145821574);
                            long fontSize = TextUnits.sp(13);
                            long color = ColorValues.placeholderColor;
                            TextComposables.text(this.text, null, color, fontSize, null, null, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, null, engine, 24960, 0, 262122);
                        } else {
                            engine.startReplaceGroup(2137591681);
                        }
                        engine.end(false);
                        content.invoke(engine, changed & 0xe);
                        engine.end(true);
                    } else {
                        engine.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
