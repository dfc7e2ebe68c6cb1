package unnamed;

/**
 * One Function2 class shared by three composable calls, chosen by kind. 0 forwards to
 * TabRowLayout.content, 1 to SurfaceLayout.scrollableContent, and any other value to
 * SurfaceLayout.toggleableContent. The untyped slots overlay, value1 to value4 and callback hold
 * differently typed arguments for each kind and are cast back in invoke. The first constructor
 * always sets kind 0, and the second takes kind from its caller.
 */
public final class ParameterizedLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    /**
     * Holds the click callback for kind 0 and a ScrollState for every other kind.
     */
    public final Object overlay;
    public final Insets paddingValues;
    /**
     * value1 to value4 hold shape, colors, elevation and border for kind 0. For kind 1 they hold
     * measurable, mapper, interactions and indication. For other kinds they hold toggle state,
     * toggle colors, interactions and indication.
     */
    public final Object value1;
    public final Object value2;
    public final Object value3;
    public final boolean flag;
    public final Object value4;
    /**
     * A ContentCallback for kind 0 and a ClickCallback otherwise.
     */
    public final CallbackBase callback;
    public final int flags;
    public final int extra;

    /**
     * Kind-0 constructor: the click callback goes into overlay and the four style objects into
     * value1 to value4 in order, matching the casts in case 0.
     */
    public ParameterizedLambda(Callback0 onClick, Modifier modifier, boolean flag, ShapeStyle shape, ColorStyle colors, ElevationStyle elevation, BorderStyle border, Insets paddingValues, ContentCallback content, int flags, int extra) {
        this.kind = 0;
        this.overlay = onClick;
        this.modifier = modifier;
        this.flag = flag;
        this.value1 = shape;
        this.value2 = colors;
        this.value3 = elevation;
        this.value4 = border;
        this.paddingValues = paddingValues;
        this.callback = content;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        // The fields are copied into locals once; each case then casts them to the types its
        // target call needs.
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int flags = this.flags;
        CallbackBase callback = this.callback;
        Object value4 = this.value4;
        Object value3 = this.value3;
        Object value2 = this.value2;
        Object value1 = this.value1;
        Object overlay = this.overlay;
        switch (kind) {
            case 0: {
                Callback0 onClick = (Callback0) overlay;
                ShapeStyle shape = (ShapeStyle) value1;
                ColorStyle colors = (ColorStyle) value2;
                ElevationStyle elevation = (ElevationStyle) value3;
                BorderStyle border = (BorderStyle) value4;
                ContentCallback content = (ContentCallback) callback;
                ComposeScope composeScope = (ComposeScope) scope;
                ((Integer) changed).getClass();
                // The stored flags get their lowest bit forced on before conversion; for example,
                // flags 6 becomes 7. changed is only null-checked.
                int updatedFlags = Dispatchers.updateChangedFlags(flags | 1);
                TabRowLayout.content(onClick, this.modifier, this.flag, shape, colors, elevation, border, this.paddingValues, content, composeScope, updatedFlags, this.extra);
                return unit;
            }
            case 1: {
                // Kind 1 requires value1 to be a Measurable and value2 an IndexedMapper; anything
                // else fails the casts with ClassCastException.
                ScrollState scrollState = (ScrollState) overlay;
                Measurable measurable = (Measurable) value1;
                IndexedMapper indexedMapper = (IndexedMapper) value2;
                InteractionHolder interactions = (InteractionHolder) value3;
                IndicationStyle indication = (IndicationStyle) value4;
                ClickCallback onClick = (ClickCallback) callback;
                ComposeScope composeScope = (ComposeScope) scope;
                ((Integer) changed).getClass();
                int updatedFlags = Dispatchers.updateChangedFlags(flags | 1);
                SurfaceLayout.scrollableContent(this.modifier, scrollState, this.paddingValues, measurable, indexedMapper, interactions, this.flag, indication, onClick, composeScope, updatedFlags, this.extra);
                return unit;
            }
            default: {
                // Reached for every kind other than 0 and 1, so value1 and value2 must then be a
                // ToggleState and ToggleColors.
                ScrollState scrollState = (ScrollState) overlay;
                ToggleState toggleState = (ToggleState) value1;
                ToggleColors toggleColors = (ToggleColors) value2;
                InteractionHolder interactions = (InteractionHolder) value3;
                IndicationStyle indication = (IndicationStyle) value4;
                ClickCallback onClick = (ClickCallback) callback;
                ComposeScope composeScope = (ComposeScope) scope;
                ((Integer) changed).getClass();
                int updatedFlags = Dispatchers.updateChangedFlags(flags | 1);
                SurfaceLayout.toggleableContent(this.modifier, scrollState, this.paddingValues, toggleState, toggleColors, interactions, this.flag, indication, onClick, composeScope, updatedFlags, this.extra);
                return unit;
            }
        }
    }

    /**
     * value1 and value2 are untyped here, so the caller must pass objects matching the kind it
     * gives. Passing kind 0 here would fail in invoke when the ScrollState is cast to Callback0.
     */
    public ParameterizedLambda(Modifier modifier, ScrollState scrollState, Insets paddingValues, Object value1, Object value2, InteractionHolder interactions, boolean flag, IndicationStyle indication, ClickCallback callback, int flags, int extra, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.overlay = scrollState;
        this.paddingValues = paddingValues;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = interactions;
        this.flag = flag;
        this.value4 = indication;
        this.callback = callback;
        this.flags = flags;
        this.extra = extra;
    }
}
