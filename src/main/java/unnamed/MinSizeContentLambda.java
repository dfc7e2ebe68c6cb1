/*
 * Composable content lambda with two branches. When the size is specified, it wraps the provided
 * content in a layout node whose minimum width and height come from the packed size, aligned to
 * the centre or the top. Otherwise it emits the content directly with the caller's modifier. In
 * both branches the content callback is remembered and rebuilt only when the item provider
 * changes.
 */
package unnamed;

public final class MinSizeContentLambda implements Function2
{
    public final long size;
    public final ItemProvider callback;
    public final Modifier modifier;
    public final boolean centered;
	
	public MinSizeContentLambda(final long size, final boolean centered, final Modifier modifier, final ItemProvider callback) {
		this.size = size;
		this.centered = centered;
		this.modifier = modifier;
		this.callback = callback;
	}
	
	@Override
	public final Object invoke(final Object o, final Object o2) {
		final ComposeScope destructure = (ComposeScope)o;
		final int l = (Integer)o2;
		// Force is false only when the low two bits are exactly 2 (for example l = 2), which lets
		// the composer skip when nothing changed; l = 3 forces execution.
		final boolean force = (l & 0x3) != 0x2;
		final int changedBit = l & 0x1;
		final Composer composer = (Composer)destructure;
        final boolean shouldExecute = composer.shouldExecute(changedBit, force);
        if (shouldExecute) {
            final long n = this.size;
            final boolean b = this.centered;
            final Modifier modifier = this.modifier;
            final ItemProvider itemProvider = this.callback;
            final EmptyMarker2 empty = ComposerKt.Empty;
            // the packed size value 9205357640488583168L marks an unspecified size
            if (n != 9205357640488583168L) {
                // The two branches open groups with different keys, so the composer keeps their
                // slots apart when the size switches between specified and unspecified.
                composer.startReplaceableGroup(3458246);
                final Alignment alignment = b ? PointerMath.CENTER : PointerMath.TOP;
                final float n2 = PackedFloatExtractor.width(n);
                final float n3 = PackedFloatExtractor.height(n);
                final Modifier min = LayoutUtils.sizeIn(modifier, n2, n3, 0.0f, 0.0f, 12);
                final MeasurePolicy measurePolicy = MeasurePolicies.rememberMeasurePolicy(alignment, Theme.REMEMBER_KEY, composer, 0);
                final int keyHash = Long.hashCode(composer.compositeKey);
                final CompositionLocalMap localMap = composer.currentCompositionLocalScope();
                final Modifier materialized = ComposedModifiers.materialize(composer, min);
                // Node emission: a new node is created while inserting and the existing one is
                // reused otherwise. Measure policy, local map, composite key and modifier are then
                // applied before the children are composed.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(LayoutNodeFactory.CONSTRUCTOR);
                }
                else {
                    composer.useNode();
                }
                ComposerHelper.set(composer, Theme.SET_MEASURE_POLICY, measurePolicy);
                ComposerHelper.set(composer, Theme.SET_LOCAL_MAP, localMap);
                final Integer boxedKeyHash = keyHash;
                ComposerHelper.set(composer, Theme.SET_COMPOSITE_KEY, boxedKeyHash);
                ComposerHelper.endSet(composer);
                ComposerHelper.set(composer, Theme.SET_MODIFIER, materialized);
                final boolean changed = composer.changed(itemProvider);
                Object rememberedValue = composer.rememberedValue();
                // A new ContentCallback replaces the remembered one on first composition, when the
                // slot is empty, or when itemProvider changed.
                if (changed || rememberedValue == empty) {
                    rememberedValue = new ContentCallback(itemProvider, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                final Callback0 callback0 = (Callback0)rememberedValue;
                ComposerHelper.content(ModifierCompanion.INSTANCE, callback0, b, composer, 6);
                // endGroup(true) pairs with startReusableNode and endGroup(false) with
                // startReplaceableGroup, closing them in reverse order.
                composer.endGroup(true);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceableGroup(4389176);
                final boolean changed2 = composer.changed(itemProvider);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == empty) {
                    rememberedValue2 = new ContentCallback(itemProvider, 1);
                    composer.updateRememberedValue(rememberedValue2);
                }
                final Callback0 callback2 = (Callback0)rememberedValue2;
                ComposerHelper.content(modifier, callback2, b, composer, 0);
                composer.endGroup(false);
            }
        }
        else {
            composer.skipToGroupEnd();
        }
		return Unit.INSTANCE;
	}
}
