/*
 * Captures every argument of one SliderRenderer.render call so the composition runtime can replay
 * that call later through the two-argument invoke, supplying only a fresh scope. The integer
 * passed to invoke is unboxed and then ignored; the flags used are always the ones stored at
 * construction.
 */
package unnamed;

public final class ComposableLayoutUpdateBlock implements TwoArgFunction {
    public final SliderRenderer state;
    public final SliderConfig style;
    public final UiModifier modifier;
    public final boolean enabled;
    public final SliderPalette colors;
    public final TwoArgFunction onValueChange;
    public final ComposeFunction content;
    public final float thumbSize;
    public final float trackSize;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableLayoutUpdateBlock(SliderRenderer sliderRenderer, SliderConfig sliderConfig, UiModifier modifier, boolean enabled, SliderPalette sliderPalette, TwoArgFunction onValueChange, ComposeFunction content, float thumbSize, float trackSize, int changedFlags, int defaultFlags) {
        this.state = sliderRenderer;
        this.style = sliderConfig;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = sliderPalette;
        this.onValueChange = onValueChange;
        this.content = content;
        this.thumbSize = thumbSize;
        this.trackSize = trackSize;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        ComposeScope scope = (ComposeScope) composerArg;
        ((Integer) changedArg).intValue();

        // Sets the lowest bit of the stored changed mask and passes it through updateChangedFlags
        // before rendering. The default-parameter mask is forwarded unchanged, so a replay keeps
        // the same defaults the first call used.
        int updatedChangedFlags = UnitFlags.updateChangedFlags(this.changedFlags | 1);
        int updatedDefaultFlags = this.defaultFlags;
        SliderRenderer renderer = this.state;
        renderer.render(this.style, this.modifier, this.enabled, this.colors, this.onValueChange, this.content, this.thumbSize, this.trackSize, scope, updatedChangedFlags, updatedDefaultFlags);

        return UnitResult.INSTANCE;
    }
}
