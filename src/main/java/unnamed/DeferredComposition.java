/*
 * Stores the arguments for one of two render calls so the call can be replayed later as a function
 * of a compose scope and a changed value. The constructor used sets variant, and invoke uses
 * variant to choose between SelectionComposables.render and SizeFactory.render. Both variants
 * store their arguments in the same generic fields under different mappings, and invoke casts them
 * back. Before the call, the flag words go through ChangedFlags.update, with bit 0 set on one of
 * them.
 */
package unnamed;

/**
 * Invokes one of two composables with the arguments captured at construction.
 */
public final class DeferredComposition implements Function2 {
    /**
     * The caller's changed bitmask. Variant 0 updates it with bit 0 set; variant 1 forwards it raw
     * as the last argument.
     */
    public final int changed;
    public final Function1 density;
    public final int extras;
    public final int flags;
    public final Object border;
    public final Object alignment;
    public final Object scope;
    public final Object color;
    public final Object state;
    public final Object style;
    public final Object content;
    public final boolean enabled;
    public final boolean visible;
    public final Modifier modifier;
    public final Object shape;
    /**
     * 0 for the selection constructor and 1 for the scroll constructor; it selects the branch
     * taken in invoke.
     */
    public final int variant;


    public DeferredComposition(SelectionEvent selectionEvent, Function1 density, Modifier modifier, boolean enabled, StateSpec state9, ShapeAttr shapeAttr, ClickSpec isClickable, boolean allDeferred, int absoluteZ, int elevation, HeightSpec height, Function1 layoutChangeSource, AnchorOverride anchorOverride, StyleConfig bounds, int changed) {
        // Fields do not hold what their names say: shape holds the StateSpec, color the ShapeAttr,
        // and border the ClickSpec. The casts in invoke must stay in step with these assignments.
        this.variant = 0;
        this.content = selectionEvent;
        this.density = density;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = state9;
        this.color = shapeAttr;
        this.border = isClickable;
        this.visible = allDeferred;
        this.flags = absoluteZ;
        this.extras = elevation;
        this.alignment = height;
        this.state = layoutChangeSource;
        this.scope = anchorOverride;
        this.style = bounds;
        this.changed = changed;
    }

    public DeferredComposition(Modifier modifier, ScrollState scrollState, ThumbSize thumbSize, boolean enabled, ShapeSpec shape, boolean visible, AdapterSpec adapter, IndexedMapper maxLabelHeight, Measurable labelBounds, IconBounds iconBounds, ContainerSpec container, Function1 modifiers, int resId, int markerSize, int changed) {
        this.variant = 1;
        // Variant 1 maps the same fields differently: content holds the ScrollState, state the
        // ThumbSize, and density the Function1.
        this.modifier = modifier;
        this.content = scrollState;
        this.state = thumbSize;
        this.enabled = enabled;
        this.shape = shape;
        this.visible = visible;
        this.color = adapter;
        this.border = maxLabelHeight;
        this.alignment = labelBounds;
        this.scope = iconBounds;
        this.style = container;
        this.density = modifiers;
        this.flags = resId;
        this.extras = markerSize;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composeScope, Object changedArg) {
        switch (this.variant) {
            case 0:
                ComposeScope composeScope2 = (ComposeScope) composeScope;
                ((Integer) changedArg).getClass();
                // Bit 0 is ORed in before the update; for example, changed 4 becomes 5.
                int updated = ChangedFlags.update(this.changed | 1);
                SelectionEvent selectionEvent = (SelectionEvent) this.content;
                Modifier modifier = this.modifier;
                boolean enabled = this.enabled;
                StateSpec stateSpec = (StateSpec) this.shape;
                ShapeAttr shapeAttr = (ShapeAttr) this.color;
                ClickSpec clickSpec = (ClickSpec) this.border;
                boolean visible = this.visible;
                int flags = this.flags;
                int extras = this.extras;
                Function1 layoutChangeSource = (Function1) this.state;
                StyleConfig handler2 = (StyleConfig) this.style;
                // The argument order must match SelectionComposables.render exactly, with the
                // scope and the updated flags last.
                SelectionComposables.render(selectionEvent, this.density, modifier, enabled, stateSpec, shapeAttr, clickSpec, visible, flags, extras, (HeightSpec) this.alignment, layoutChangeSource, (AnchorOverride) this.scope, handler2, composeScope2, updated);
                return Unit.INSTANCE;
            default:
                ComposeScope composeScope3 = (ComposeScope) composeScope;
                ((Integer) changedArg).getClass();
                // Variant 1 carries two flag words. flags gets bit 0 before its update, extras is
                // updated as it is, and changed is passed through unchanged.
                int updatedFlags = ChangedFlags.update(this.flags | 1);
                int updatedExtras = ChangedFlags.update(this.extras);
                SizeFactory.render(this.modifier, (ScrollState) this.content, (ThumbSize) this.state, this.enabled, (ShapeSpec) this.shape, this.visible, (AdapterSpec) this.color, (IndexedMapper) this.border, (Measurable) this.alignment, (IconBounds) this.scope, (ContainerSpec) this.style, this.density, composeScope3, updatedFlags, updatedExtras, this.changed);
                return Unit.INSTANCE;
        }
    }
}
