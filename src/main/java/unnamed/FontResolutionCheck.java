/*
 * Throws an illegal-state error when the node's resolution state is null and otherwise returns the
 * unit value. Both kinds run the same check, so kind has no effect on the outcome.
 */
package unnamed;

public final class FontResolutionCheck implements Callback0 {
    public final int kind;
    public final SizeModifierNode state;

    public FontResolutionCheck(SizeModifierNode state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        SizeModifierNode state = this.state;
        switch (kind) {
            case 0:
                if (state.resolutionState == null) {
                    throw UrlBuilder.illegalState("Font resolution state is not set.");
                }
                return unit;
            default:
                if (state.resolutionState == null) {
                    throw UrlBuilder.illegalState("Font resolution state is not set.");
                }
                return unit;
        }
    }
}
