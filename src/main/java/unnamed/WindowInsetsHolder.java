/*
 * Holds the insets and visibility of one inset type, identified by the bitmask id, in observable
 * state. update refreshes both from a snapshot when the mask selects this type. Each measurer
 * getter returns one side of the insets current at the call. Equality and hash depend only on id.
 */
package unnamed;

public final class WindowInsetsHolder implements IntrinsicMeasurer {
    public final int id;

    public final String name;
    public final MutableState insetsState;
    public final MutableState visibleState;

    public WindowInsetsHolder(int type, String name) {
        this.id = type;
        this.name = name;
        // Starts with InsetValues.NONE and visible, until the first matching update.
        this.insetsState = Checks.mutableStateOf(InsetValues.NONE);
        this.visibleState = Checks.mutableStateOf(Boolean.TRUE);
    }

    @Override
    public final int getMinWidth(Density density) {
        return getInsets().top;
    }

    @Override
    public final int getMinIntrinsicWidth(Density density, LayoutDir layoutDirection) {
        return getInsets().right;
    }

    @Override
    public final int getMinHeight(Density density) {
        return getInsets().bottom;
    }

    @Override
    public final int getMinIntrinsicHeight(Density density, LayoutDir layoutDirection) {
        return getInsets().left;
    }

    public final InsetValues getInsets() {
        return (InsetValues) this.insetsState.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof WindowInsetsHolder) && this.id == ((WindowInsetsHolder) other).id);
    }

    public final void setVisible(boolean z) {
        this.visibleState.setValue(Boolean.valueOf(z));
    }

    public final void update(InsetsSnapshot insets, int i) {
        int i2 = this.id;
        // A mask of 0 updates every holder. Otherwise the id bits must overlap the mask: id 2 with
        // mask 3 updates, and with mask 4 it is skipped.
        if (i == 0 || (i & i2) != 0) {
            this.insetsState.setValue(insets.impl.getInsets(i2));
            setVisible(insets.impl.isVisible(i2));
        }
    }

    @Override
    public final int hashCode() {
        return this.id;
    }

    @Override
    public final String toString() {
        InsetValues insets = getInsets();
        int i = insets.left;
        int i2 = insets.top;
        int i3 = insets.right;
        // Sides are printed in left, top, right, bottom order.
        return this.name + "(" + i + ", " + i2 + ", " + i3 + ", " + insets.bottom + ")";
    }
}
