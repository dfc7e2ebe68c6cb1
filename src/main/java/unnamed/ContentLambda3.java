/*
 * Captures the arguments of one of two rendering calls so invoke can replay them later with a
 * composer. Each constructor fixes kind to 0 or 1 and stores its arguments in the shared
 * Object-typed fields, so items holds a ContentRenderer for kind 0 and a List for kind 1. invoke
 * casts the fields back to the types that constructor took. It forwards them, with the composer
 * and a recomputed changed value, to ContentRenderer.render or ListContent.render, then returns
 * Unit.
 */
package unnamed;

import android.widget.FrameLayout;

import java.util.List;

public final class ContentLambda3 implements Function2 {
    // 0 renders through ContentRenderer.render, 1 through ListContent.render
    public final int kind;
    /**
     * For kind 0 this is the changed value passed last, and it is ORed with 1 before forwarding.
     * For kind 1 it is the first constructor argument and is forwarded unchanged as
     * ListContent.render's first argument.
     */
    public final int flags;
    public final String title;
    public final boolean enabled;
    public final boolean visible;
    public final Object items;
    public final boolean selected;
    public final Object theme;
    public final Object container;
    public final Function leading;
    public final Object trailing;
    public final Object colors;
    public final Object typography;
    public final Object padding;
    public final Function shapes;

    public ContentLambda3(
            int flags,
            String title,
            boolean enabled,
            boolean visible,
            List items,
            boolean selected,
            ContentState theme,
            FrameLayout container,
            Function1 leading,
            Function1 trailing,
            Function0 colors,
            Function0 typography,
            Function0 padding,
            Function0 shapes,
            int changed
    ) {
        // Field order here differs from the kind 0 constructor, so invoke's default branch must
        // cast each field to the type assigned in this constructor, whatever the field's name
        // suggests.
        this.kind = 1;
        this.flags = flags;
        this.title = title;
        this.enabled = enabled;
        this.visible = visible;
        this.items = items;
        this.selected = selected;
        this.theme = theme;
        this.container = container;
        this.leading = leading;
        this.trailing = trailing;
        this.colors = colors;
        this.typography = typography;
        this.padding = padding;
        this.shapes = shapes;
    }

    @Override
    public Object invoke(Object p, Object x) {
        int kind = this.kind;
        Unit result = Unit.INSTANCE;

        // kind is final and only ever set to 0 or 1, so the default branch serves kind 1.
        switch (kind) {
            case 0: {
                ContentRenderer renderer = (ContentRenderer) this.items;
                Function2 themeContent = (Function2) this.theme;
                RowStyle rowStyle = (RowStyle) this.trailing;
                RowColors rowColors = (RowColors) this.colors;
                Function2 containerContent = (Function2) this.container;
                Function2 leadingContent = (Function2) this.leading;
                RowTypography rowTypography = (RowTypography) this.typography;
                RowPadding rowPadding = (RowPadding) this.padding;
                ComposableLambda content = (ComposableLambda) this.shapes;

                // The second argument must be a non-null Integer; the cast and getClass throw
                // otherwise, and its value is not used.
                Composer composer = (Composer) p;
                ((Integer) x).getClass();
                // The stored flags with bit 0 set (e.g. 4 becomes 5) pass through
                // updateChangedFlags to become the renderer's changed argument.
                int changed = RuntimeHelpers.updateChangedFlags(this.flags | 1);

                renderer.render(this.title, themeContent, this.enabled, this.visible, rowStyle, rowColors, this.selected,
                        containerContent, leadingContent, rowTypography, rowPadding, content, composer, changed);
                return result;
            }
            default: {
                List list = (List) this.items;
                ContentState state = (ContentState) this.theme;
                FrameLayout layout = (FrameLayout) this.container;
                Function1 leadingAction = (Function1) this.leading;
                Function1 trailingAction = (Function1) this.trailing;
                Function0 colorsAction = (Function0) this.colors;
                Function0 typographyAction = (Function0) this.typography;
                Function0 paddingAction = (Function0) this.padding;
                Function0 shapesAction = (Function0) this.shapes;

                Composer composer = (Composer) p;
                ((Integer) x).getClass();
                // Unlike kind 0, the changed argument comes from the constant 1 alone.
                int changed = RuntimeHelpers.updateChangedFlags(1);

                ListContent.render(this.flags, this.title, this.enabled, this.visible, list, this.selected, state, layout,
                        leadingAction, trailingAction, colorsAction, typographyAction, paddingAction, shapesAction, composer, changed);
                return result;
            }
        }
    }

    public ContentLambda3(
            ContentRenderer items,
            String title,
            Function2 theme,
            boolean enabled,
            boolean visible,
            RowStyle trailing,
            RowColors colors,
            boolean selected,
            Function2 container,
            Function2 leading,
            RowTypography typography,
            RowPadding padding,
            ComposableLambda shapes,
            int flags
    ) {
        // The arguments go into fields named for the other constructor's parameters: the
        // ContentRenderer goes into items and the RowStyle into trailing, matching the casts in
        // invoke's case 0.
        this.kind = 0;
        this.items = items;
        this.title = title;
        this.theme = theme;
        this.enabled = enabled;
        this.visible = visible;
        this.trailing = trailing;
        this.colors = colors;
        this.selected = selected;
        this.container = container;
        this.leading = leading;
        this.typography = typography;
        this.padding = padding;
        this.shapes = shapes;
        this.flags = flags;
    }
}
