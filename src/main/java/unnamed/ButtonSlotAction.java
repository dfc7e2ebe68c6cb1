/*
 * Stores the arguments of a SlotLayout.layout call so that call can be made again later as a
 * two-argument composable lambda, with a compose context and a change value.
 */
package unnamed;

public final class ButtonSlotAction implements Function2 {
    public final boolean enabled;
    public final Callback0 onClick;
    public final Modifier slotState;
    public final boolean selected;
    public final long color;
    public final long background;
    public final StyleConfig shape;
    public final int flags;

    public ButtonSlotAction(boolean enabled, Callback0 onClick, Modifier slotState, boolean selected, long color, long background, StyleConfig shape, int flags) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.slotState = slotState;
        this.selected = selected;
        this.color = color;
        this.background = background;
        this.shape = shape;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        ComposeContext composeContext = (ComposeContext) obj;
        // The lowest bit of the stored flags is set before the change flags are derived, so stored
        // flags of 6 are passed in as 7. The second invoke argument is not read.
        int updatedFlags = ComposeHelpers.changedFlags(this.flags | 1);
        SlotLayout.layout(this.enabled, this.onClick, this.slotState, this.selected, this.color, this.background, this.shape, composeContext, updatedFlags);
        return Unit.INSTANCE;
    }
}
