/*
 * Captures every argument of one RatingBarKt.RatingBar call so the call can be replayed later as a
 * Func2 taking a composer and flags. invoke discards the incoming flag value and passes
 * updateChangedFlags(flags | 1) and updateChangedFlags(changed) from the captured fields instead.
 */
package unnamed;

public final class ContentUpdateLambda implements Func2 {
    public final Func0 modifier;
    public final TextStyleHolder textStyle;
    public final float alpha;
    public final UiModifier layoutModifier;
    public final CardShape shape;
    public final long backgroundColor;
    public final long contentColor;
    public final RatingConfig config;
    public final StyleConfig arrangement;
    public final int flags;
    public final int changed;

    /**
     * Stores each argument unchanged; function0 goes into the field named modifier and the
     * UiModifier into layoutModifier. The field order in the RatingBar call must match that
     * function's parameters.
     */
    public ContentUpdateLambda(Func0 function0, TextStyleHolder textStyleHolder, float f, UiModifier modifier, CardShape shape, long backgroundColor, long contentColor, RatingConfig ratingConfig,
                               StyleConfig styleConfig, int flags, int changed) {
        this.modifier = function0;
        this.textStyle = textStyleHolder;
        this.alpha = f;
        this.layoutModifier = modifier;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.config = ratingConfig;
        this.arrangement = styleConfig;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeScope composeScope = (ComposeScope) composerArg;
        ((Integer) changedArg).intValue();
        RatingBarKt.RatingBar(
                this.modifier,
                this.textStyle,
                this.alpha,
                this.layoutModifier,
                this.shape,
                this.backgroundColor,
                this.contentColor,
                this.config,
                this.arrangement,
                composeScope,
                ComposeFlags.updateChangedFlags(this.flags | 1),
                ComposeFlags.updateChangedFlags(this.changed));
        return UnitValue.INSTANCE;
    }
}
