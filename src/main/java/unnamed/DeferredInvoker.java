/*
 * Captures the arguments of one of two composable calls so they can be replayed later with a scope
 * and a flags value. Which call is chosen by kind, and each constructor fixes it. The constructor
 * taking ShapeStyle, ColorStyle and AlphaSet sets kind 0, which forwards to TimeoutRunner.content.
 * The one taking ConfigHolder, BorderStyle and ContentSlot sets kind 1, which forwards to
 * ActivityScopeProvider.toggleContent. first, second and third are held as Object and cast back to
 * their constructor types in invoke.
 */
package unnamed;

public final class DeferredInvoker implements Callback2 {
    /**
     * Either 0 or 1, set by the constructor used; it selects the switch branch in invoke.
     */
    public final int kind;
    public final Callback0 content;
    public final Object first;
    public final boolean flag;
    public final ElementModifier state;
    public final Object second;
    public final Object third;
    public final StyleConfig owner;
    /**
     * Not used as an index here: invoke ORs it with 1 and passes the result through
     * ChangedFlags.updateFlags as the flags argument.
     */
    public final int startIndex;
    /**
     * Passed unchanged as the last argument of either forwarded call.
     */
    public final int count;

    public DeferredInvoker(Callback0 content, ElementModifier state, boolean flag, ShapeStyle first, ColorStyle second, AlphaSet third, StyleConfig owner, int startIndex, int count) {
        this.kind = 0;
        this.content = content;
        this.state = state;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.owner = owner;
        this.startIndex = startIndex;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a ComposeScope. obj2 must be a non-null Integer, but its value is only
        // null-checked, never used.
        int kind = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        int startIndex = this.startIndex;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ShapeStyle shape = (ShapeStyle) first;
                ColorStyle colors = (ColorStyle) second;
                AlphaSet wd = (AlphaSet) third;
                ComposeScope composeScope = (ComposeScope) obj;
                ((Integer) obj2).getClass();
                // Setting the lowest bit before updateFlags turns, for example, startIndex 6 into
                // 7 and leaves 7 as 7.
                int flags = ChangedFlags.updateFlags(startIndex | 1);
                TimeoutRunner.content(this.content, this.state, this.flag, shape, colors, wd, this.owner, composeScope, flags, this.count);
                return unit;
            // Handles kind 1. The casts only succeed for fields filled by the second constructor.
            default:
                ConfigHolder vy = (ConfigHolder) first;
                BorderStyle border = (BorderStyle) second;
                ContentSlot compose = (ContentSlot) third;
                ComposeScope composeScope2 = (ComposeScope) obj;
                ((Integer) obj2).getClass();
                int flags2 = ChangedFlags.updateFlags(startIndex | 1);
                ActivityScopeProvider.toggleContent(this.flag, this.content, this.state, vy, border, compose, this.owner, composeScope2, flags2, this.count);
                return unit;
        }
    }

    public DeferredInvoker(boolean flag, Callback0 content, ElementModifier state, ConfigHolder first, BorderStyle second, ContentSlot third, StyleConfig owner, int startIndex, int count) {
        this.kind = 1;
        this.flag = flag;
        this.content = content;
        this.state = state;
        this.first = first;
        this.second = second;
        this.third = third;
        this.owner = owner;
        this.startIndex = startIndex;
        this.count = count;
    }
}
