/*
 * Stores every argument of a ScreenComposables.content call so the call can be replayed later as a
 * two-argument function. The constructor copies the values into final fields without checking
 * them. invoke treats its first argument as the ComposeScope and ignores the second. It recomputes
 * the two flag words and repeats the call with the stored values, then returns UnitResult.VALUE.
 */
package unnamed;

public final class ContentLambda4 implements TwoArgFunction {
    public final UiModifier modifier;
    public final ScreenState state;
    public final ListCallback callback;
    public final ContentPadding padding;
    public final boolean reverse;
    public final DisplayOptions options;
    public final boolean enabled;
    public final ItemArrangement arrangement;
    public final HorizontalAlign horizontalAlign;
    public final VerticalAlign verticalAlign;
    public final ContentBuilder content;
    /**
     * Flag words captured at construction. After refreshFlags they become the last two arguments
     * of content.
     */
    public final int changed;
    public final int changedExtra;

    public ContentLambda4(UiModifier modifier, ScreenState state, ListCallback callback, ContentPadding padding, boolean reverse, DisplayOptions options, boolean enabled, ItemArrangement arrangement, HorizontalAlign horizontalAlign, VerticalAlign verticalAlign, ContentBuilder content, int changed, int changedExtra) {
        this.modifier = modifier;
        this.state = state;
        this.callback = callback;
        this.padding = padding;
        this.reverse = reverse;
        this.options = options;
        this.enabled = enabled;
        this.arrangement = arrangement;
        this.horizontalAlign = horizontalAlign;
        this.verticalAlign = verticalAlign;
        this.content = content;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composeScope = (ComposeScope) obj;
        // Bit 0 of changed is set before refreshFlags; changedExtra goes through refreshFlags
        // without that extra bit.
        int changedFlags = ComposeFlags.refreshFlags(this.changed | 1);
        int extraFlags = ComposeFlags.refreshFlags(this.changedExtra);
        ScreenComposables.content(this.modifier, this.state, this.callback, this.padding, this.reverse, this.options, this.enabled, this.arrangement, this.horizontalAlign, this.verticalAlign, this.content, composeScope, changedFlags, extraFlags);
        return UnitResult.VALUE;
    }
}
