/*
 * A composable body, run as a two-argument function, that emits one layout node and composes the
 * handler content inside it. The node's modifier is a surface with an elevated color, followed by
 * a remembered semantics block and a remembered pointer handler. Emitting follows the composer's
 * node protocol. It decides from the changed bits whether to run, then builds the modifier chain.
 * Next it starts a reusable node and creates or reuses it, then sets the measure policy, local
 * map, key hash and modifier. Finally it invokes the content and ends the node. When the body is
 * not run, the composer skips to the group end.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class DraggableModifierLambda implements Function2 {
    public final Modifier density;
    public final Palette interactionSource;
    public final float threshold;
    public final long timeout;
    public final BorderSpec velocity;
    public final float offset;
    public final StyleConfig handler;

    public DraggableModifierLambda(Modifier modifier, Palette interactionSource, long timeout, float threshold, BorderSpec velocity, float offset, StyleConfig handler) {
        this.density = modifier;
        this.interactionSource = interactionSource;
        this.timeout = timeout;
        this.threshold = threshold;
        this.velocity = velocity;
        this.offset = offset;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object composeScope, Object changedArg) {
        ComposeScope composeScope2 = (ComposeScope) composeScope;
        int changed = ((Number) changedArg).intValue();
        // shouldRun is false only when the low two bits are exactly 2, for example changed 6. Bit
        // 0 is passed separately as forceBit.
        boolean shouldRun = (changed & 3) != 2;
        int forceBit = changed & 1;
        ComposeScopeImpl composer = (ComposeScopeImpl) composeScope2;
        boolean execute = composer.shouldExecute(forceBit, shouldRun);
        Unit unit = Unit.INSTANCE;
        if (execute) {
            // elevatedColor receives the long and float stored in the fields named timeout and
            // threshold.
            long color = SurfaceDefaults.elevatedColor(this.timeout, this.threshold, composer);
            Object currentDensity = composer.consume(CompositionLocalError.density);
            float offset = this.offset;
            // The offset is converted to pixels using the Density read from the composition local.
            float offsetPx = ((Density) currentDensity).toPx(offset);
            Modifier surface = SurfaceDefaults.surfaceModifier(this.density, interactionSource, color, velocity, offsetPx);
            Object semanticsBlock = composer.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            // Remembered slots are read in a fixed order, semantics block first and pointer
            // handler second. The EMPTY sentinel means the slot has no value yet, so one is
            // created and stored. Changing the order of these reads would pair values with the
            // wrong slots.
            if (semanticsBlock == empty) {
                semanticsBlock = new ConfigLambda(28);
                composer.updateRememberedValue(semanticsBlock);
            }
            Modifier semantics = SpecFactory.semantics(surface, false, (Function1) semanticsBlock);
            Object pointerHandler = composer.rememberedValue();
            if (pointerHandler == empty) {
                pointerHandler = PointerHandlers.DEFAULT_HANDLER;
                composer.updateRememberedValue(pointerHandler);
            }
            Modifier pointer = PointerInput.pointerInput(semantics, unit, (PointerInputEventHandler) pointerHandler);
            MeasurePolicy measurePolicy = IconLayout.measurePolicy(Theme.defaultAlignment, true);
            int keyHash = ComposeKt.currentKeyHash(composer);
            LocalMap localMap = composer.currentLocalMap();
            Modifier materialized = ResultKt.materialize(composer, pointer);
            PaddingDefaults.companion.getClass();
            composer.startReusableNode();
            // While inserting, a new node is created with the layout-node constructor; otherwise
            // the node already at this position is reused.
            if (composer.inserting) {
                composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, Theme.setMeasurePolicy, measurePolicy);
            NodeUpdater.set(composer, Theme.setLocalMap, localMap);
            ItemKeyFactory setKeyHash = Theme.setCompositeKeyHash;
            // The key hash is written only when inserting or when the remembered value differs
            // from the current hash.
            if (composer.inserting || !ComposeKt.areEqual(composer.rememberedValue(), keyHash)) {
                CommonUtils.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdater.set(composer, Theme.setModifier, materialized);
            Integer noChanges = 0;
            // The content is invoked with a changed value of 0.
            handler.invoke(composer, noChanges);
            composer.endNode(true);
            return unit;
        }
        // Skipping leaves the group emitted earlier in place.
        composer.skipToGroupEnd();
        return unit;
    }
}
