/*
 * Holds every argument of one ContentWrapper call so the call can be made again later as a
 * two-argument function. invoke takes the composition scope from its first argument and ignores
 * the second. It then forwards the stored values to ContentWrapperKt.ContentWrapper with
 * recomputed change flags.
 */
package unnamed;

public final class ContentWrapper2
implements Function2 {
    public final Function0 content;
    public final Modifier layoutPolicy;
    public final StateMachine colorScheme;
    public final float elevation;
    public final boolean enabled;
    public final Palette shape;
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final InteractionSource interactionSource;
    public final StyleConfig labelContent;
    /**
     * Change flags from the original call. invoke sets bit 1 on them and passes the result through
     * Dispatchers.updateChangedFlags before forwarding.
     */
    public final int changedFlags;
    /**
     * The defaults mask, forwarded unchanged as the last argument.
     */
    public final int defaultFlags;

    /**
     * Only stores its arguments. n2 becomes changedFlags and n3 becomes defaultFlags.
     */
    public ContentWrapper2(Function0 function02, Modifier modifier, StateMachine colorScheme2, float f, boolean bl, Palette shape2, long l, long l2, long l3, Function2 leadingContent2, Function2 trailingContent2, InteractionSource interactionSource2, StyleConfig labelContent2, int n2, int n3) {
        this.content = function02;
        this.layoutPolicy = modifier;
        this.colorScheme = colorScheme2;
        this.elevation = f;
        this.enabled = bl;
        this.shape = shape2;
        this.containerColor = l;
        this.contentColor = l2;
        this.borderColor = l3;
        this.leadingContent = leadingContent2;
        this.trailingContent = trailingContent2;
        this.interactionSource = interactionSource2;
        this.labelContent = labelContent2;
        this.changedFlags = n2;
        this.defaultFlags = n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ComposeScope composeScope = (ComposeScope)object;
        // The flags are rebuilt from the stored value on every invoke, so each re-run starts from
        // the same input.
        int n = Dispatchers.updateChangedFlags(this.changedFlags | 1);
        Function0 function0 = this.content;
        Modifier modifier = this.layoutPolicy;
        StateMachine colorScheme2 = this.colorScheme;
        float f = this.elevation;
        boolean bl = this.enabled;
        Palette shape2 = this.shape;
        long l = this.containerColor;
        long l2 = this.contentColor;
        long l3 = this.borderColor;
        Function2 function2 = this.leadingContent;
        Function2 function22 = this.trailingContent;
        StyleConfig function23 = this.labelContent;
        int n2 = this.defaultFlags;
        // interactionSource is read straight from the field. The argument order must match
        // ContentWrapper's parameters, because these locals share types (three longs, two
        // Function2s) that would still compile if swapped.
        ContentWrapperKt.ContentWrapper(function0, modifier, colorScheme2, f, bl, shape2, l, l2, l3, function2, function22, this.interactionSource, function23, composeScope, n, n2);
        return Unit.INSTANCE;
    }
}
