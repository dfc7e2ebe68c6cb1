/*
 * Composable body that lays out a column with DEFAULT padding. The column holds an optional start
 * slot, an optional end slot and an inner box showing the container content. Each present slot is
 * wrapped in a composable lambda and drawn by AppUtils.SectionTitle with its own color and
 * resolved typography token, while a null slot emits only an empty group. Both the column node and
 * the box node are created while inserting or reused otherwise, then receive a measure policy,
 * local map, key hash and materialized modifier. When shouldExecute reports nothing to do, the
 * whole group is skipped.
 */
package unnamed;

public final class DualSlotLayout implements Function2 {
    public final Function2 startContent;
    public final Function2 endContent;
    public final long startColor;
    public final long endColor;
    public final long contentColor;
    public final StyleConfig container;

    public DualSlotLayout(Function2 startContent, Function2 endContent, long unusedColor, long startColor, long endColor, long contentColor, StyleConfig styleConfig) {
        this.startContent = startContent;
        this.endContent = endContent;
        this.startColor = startColor;
        this.endColor = endColor;
        this.contentColor = contentColor;
        this.container = styleConfig;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composeScope = (ComposeScope) obj;
        int intValue = ((Number) obj2).intValue();
        // changed is false only when the low two bits equal 2. For example, flags 2 give false,
        // while 0, 1 and 3 give true.
        boolean changed = (intValue & 3) != 2;
        // Bit 0 of the flags is passed separately to shouldExecute as the forced value.
        int forced = intValue & 1;
        DefaultComposer composer = (DefaultComposer) composeScope;
        if (composer.shouldExecute(forced, changed)) {
            Modifier applyPadding = Checks.applyPadding(Alignment.INSTANCE, PaddingPresets.DEFAULT);
            // The column policy arranges children from the top with Theme.Top alignment.
            RememberedState columnPolicy = RememberUtils.columnPolicy(ComposeSupport.verticalTop, Theme.Top, composer, 0);
            int keyHash = ComposeKt.compositeKeyHash(composer);
            SavedState localMap = composer.currentLocalMap();
            Modifier materialized = ResultKt.materialize(composer, applyPadding);
            PaddingDefaults.Companion.getClass();
            composer.startNode();
            // A new layout node is built only while the composer is inserting. On recomposition,
            // useNode reuses the node already at this position.
            if (composer.inserting) {
                composer.createNode(Dimensions2.nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerHelper.update(composer, Theme.KindTwo, columnPolicy);
            ComposerHelper.update(composer, Theme.KindOne, localMap);
            ItemKeyFactory orionItemTwoKey = Theme.KindThree;
            // The composite key hash is written only on insert or when it differs from the
            // remembered value, which avoids a redundant update.
            if (composer.inserting || !ComposeKt.areEqual(composer.rememberedValue(), (Object) keyHash)) {
                CommonUtils.applyKeyHash(keyHash, composer, keyHash, orionItemTwoKey);
            }
            ComposerHelper.update(composer, Theme.KindZero, materialized);
            // This empty group keeps a fixed group key at this position.
            composer.startGroup(346092326);
            composer.endGroup(false);
            Function2 function2 = this.startContent;
            // The null and non-null branches open groups with different keys, so a slot appearing
            // or disappearing changes the group key at this position.
            if (function2 == null) {
                composer.startGroup(346396529);
            } else {
                composer.startGroup(346396530);
                TextStyle startStyle = TypographyResolver.resolve(TypographyTokens.startSlot, composer);
                StyleConfig content = ComposableLambdaKt.composableLambda(71284337, new SlotLambda(0, function2), composer);
                // The start slot is drawn with startColor and the startSlot typography, with 384
                // as the flags argument.
                AppUtils.SectionTitle(this.startColor, startStyle, content, composer, 384);
            }
            composer.endGroup(false);
            Function2 function22 = this.endContent;
            if (function22 == null) {
                composer.startGroup(347174009);
            } else {
                composer.startGroup(347174010);
                TextStyle endStyle = TypographyResolver.resolve(TypographyTokens.endSlot, composer);
                StyleConfig content2 = ComposableLambdaKt.composableLambda(705583346, new SlotLambda(1, function22), composer);
                // The end slot follows the same pattern as the start slot, using endColor and the
                // endSlot typography.
                AppUtils.SectionTitle(this.endColor, endStyle, content2, composer, 384);
            }
            composer.endGroup(false);
            HorizontalAlignment alignment = Theme.Bottom;
            // The inner box uses a ColorPainter built from Theme.Bottom as its modifier and a
            // TopStart measure policy.
            ColorPainter boxModifier = new ColorPainter(alignment);
            MeasurePolicy boxPolicy = IconLayout.measurePolicy(Theme.TopStart, false);
            int boxKeyHash = ComposeKt.compositeKeyHash(composer);
            SavedState boxLocalMap = composer.currentLocalMap();
            Modifier modifier = ResultKt.materialize(composer, boxModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(Dimensions2.nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerHelper.update(composer, Theme.KindTwo, boxPolicy);
            ComposerHelper.update(composer, Theme.KindOne, boxLocalMap);
            if (composer.inserting || !ComposeKt.areEqual(composer.rememberedValue(), (Object) boxKeyHash)) {
                CommonUtils.applyKeyHash(boxKeyHash, composer, boxKeyHash, orionItemTwoKey);
            }
            ComposerHelper.update(composer, Theme.KindZero, modifier);
            TextStyle bodyStyle = TypographyResolver.resolve(TypographyTokens.body, composer);
            // The body content is the stored container, drawn with contentColor and the body
            // typography, with 0 as the flags argument.
            AppUtils.SectionTitle(this.contentColor, bodyStyle, this.container, composer, 0);
            // The two endGroup(true) calls close the box node and then the column node, in the
            // reverse order of the two startNode calls.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
