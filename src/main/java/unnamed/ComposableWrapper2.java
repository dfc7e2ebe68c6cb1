/*
 * Stores every argument of one ObjectPool.render call so that the call can be made later through a
 * two-argument function that takes a scope and a flags value. invoke casts the first argument to
 * ComposeScope and unboxes the second argument without using it. It then calls render with the
 * stored fields, the scope and flags recomputed from the stored ones.
 */
package unnamed;

public final class ComposableWrapper2 implements Function2 {
    public final Function2 content;
    public final FieldPadding interactions;
    public final PaddingSet paddings;
    public final Function2 supportingText;
    public final FieldTextStyle textStyle;
    public final Function2 trailingIcon;
    public final String label;
    public final Function2 leadingIcon;
    public final int flags;
    public final boolean checked;
    public final FieldColors colors;
    public final ComposeShape shape;
    public final boolean focusable;
    public final boolean enabled;
    public final ObjectPool owner;

    public ComposableWrapper2(ObjectPool owner, String label, Function2 leadingIcon, boolean enabled, boolean checked, FieldColors colors, ComposeShape shape, boolean focusable, Function2 trailingIcon, Function2 content, FieldTextStyle textStyle, PaddingSet paddings, FieldPadding interactions, Function2 supportingText, int flags) {
        this.owner = owner;
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.enabled = enabled;
        this.checked = checked;
        this.colors = colors;
        this.shape = shape;
        this.focusable = focusable;
        this.trailingIcon = trailingIcon;
        this.content = content;
        this.textStyle = textStyle;
        this.paddings = paddings;
        this.interactions = interactions;
        this.supportingText = supportingText;
        this.flags = flags;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object scopeObject, Object flagsObject) {
        ComposeScope scope = (ComposeScope) scopeObject;
        ((Integer) flagsObject).intValue();
        // Bit 0 is set on the stored flags before ComposeFlags.updateChangedFlags derives the
        // value passed to render; for example, stored flags 6 become 7 first.
        int updatedFlags = ComposeFlags.updateChangedFlags(this.flags | 1);
        this.owner.render(this.label, this.leadingIcon, this.enabled, this.checked, this.colors, this.shape, this.focusable, this.trailingIcon, this.content, this.textStyle, this.paddings, this.interactions, this.supportingText, scope, updatedFlags);
        return Unit.INSTANCE;
    }
}
