/*
 * Two-argument function object that captures twelve display values and callbacks and, when invoked
 * with a ComposeScope and an Integer, forwards them with that scope and a flag from
 * ChangedFlags.I(1) to ComposeSupport.k, returning Unit.
 */
package unnamed;

public final class ContentLayoutBlock implements Function2 {
    public final String title;
    public final String subtitle;
    public final String actionLabel;
    public final String contentDescription;
    public final boolean enabled;
    public final Shape shape;
    public final Brush colors;
    public final Brush borderBrush;
    public final Function0 leadingIcon;
    public final Function0 trailingIcon;
    public final Function0 content;
    public final Function0 footer;

    public ContentLayoutBlock(String title, String subtitle, String actionLabel,
            String contentDescription, boolean enabled, Shape shape,
            Brush colors, Brush borderBrush, Function0 leadingIcon,
            Function0 trailingIcon, Function0 content, Function0 footer, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.actionLabel = actionLabel;
        this.contentDescription = contentDescription;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.borderBrush = borderBrush;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.content = content;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object scope, Object value) {
        ComposeScope composeScope = (ComposeScope) scope;
        ((Integer) value).getClass();
        // The flag passed on comes from the constant 1, not from the incoming Integer.
        int changed = ChangedFlags.I(1);
        ComposeSupport.k(title, subtitle, actionLabel, contentDescription, enabled,
            shape, colors, borderBrush, leadingIcon, trailingIcon, content, footer,
            composeScope, changed);
        return Unit.INSTANCE;
    }
}
