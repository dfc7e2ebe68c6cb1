/*
 * Restart lambda for a composable. It captures every argument of one ComposerHelper.render call
 * plus two change-flag words. When it is invoked with a ComposeScope, it calls render again with
 * the same arguments and the updated flags, then returns Unit. The Integer second argument is cast
 * but its value is not otherwise used.
 */
package unnamed;

public final class ComposeContentInvoker implements Function2 {
    public final StyleConfig style;
    public final Function2 header;
    public final boolean enabled;
    public final Function2 end;
    public final InputPolicy policy;
    public final Function2 content;
    public final Function2 start;
    public final ComposeFunction composable;
    public final AttachedState attachedState;
    public final Function2 trailing;
    public final Function2 leading;
    public final Function2 fallback;
    public final PaddingValues padding;
    /**
     * The change-flag words from the original call. Each invocation runs them through
     * RecomposeFlags.update instead of using them as they are.
     */
    public final int changed;
    public final int changed1;

    public ComposeContentInvoker(Function2 header, Function2 content, ComposeFunction composable, Function2 leading, Function2 trailing,
                                 Function2 start, Function2 end, boolean enabled, AttachedState attachedState,
                                 InputPolicy policy, StyleConfig style, Function2 fallback,
                                 PaddingValues padding, int changed, int changed1) {
        this.header = header;
        this.content = content;
        this.composable = composable;
        this.leading = leading;
        this.trailing = trailing;
        this.start = start;
        this.end = end;
        this.enabled = enabled;
        this.attachedState = attachedState;
        this.policy = policy;
        this.style = style;
        this.fallback = fallback;
        this.padding = padding;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composeScope = (ComposeScope) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on in the first word before the update, so a changed value of 6 becomes
        // 7. changed1 is updated without that bit.
        int updatedChanged = RecomposeFlags.update(this.changed | 1);
        int updatedChanged1 = RecomposeFlags.update(this.changed1);
        // The captured arguments are passed in their original order, followed by the scope and the
        // two updated flag words.
        ComposerHelper.render(header, content, composable, leading, trailing, start, end, enabled, attachedState, policy, style, fallback, padding, composeScope, updatedChanged, updatedChanged1);
        return Unit.a;
    }
}
