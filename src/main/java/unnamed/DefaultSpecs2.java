package unnamed;

/**
 * Shared modifiers: the first is padded by 10 horizontally, the second by 10 vertically.
 */
public abstract class DefaultSpecs2 {
    /**
     * The trailing 2 and 1 are passed through to padding unchanged; which sides they select is
     * decided inside PaddingModifiers.
     */
    public static final Modifier horizontalModifier = PaddingModifiers.padding(ModifierDecorations.decorate(AlignModifiers.align(BaseModifier.INSTANCE, new ComposableBodyDispatcher(3)), true, new ActionDispatcher3(3)), 10.0F, 0.0F, 2);

    public static final Modifier verticalModifier = PaddingModifiers.padding(ModifierDecorations.decorate(AlignModifiers.align(BaseModifier.INSTANCE, new ComposableBodyDispatcher(4)), true, new ActionDispatcher3(4)), 0.0F, 10.0F, 1);
}
