/*
 * Named rectangle held in a MutableState created by Checks.V; each measurement returns one int
 * field of the current bounds and ignores density and scope, and setBounds replaces the value that
 * later reads see.
 */
package unnamed;

public final class NamedRect implements IntrinsicMeasurer {
    public final String name;
    public final MutableState boundsState;

    public NamedRect(Rect2 bounds, String name) {
        this.name = name;
        this.boundsState = Checks.V(bounds);
    }

    @Override
    public final int minWidth(Density density) {
        // minWidth returns field b, measureWidth c, minHeight d and measureHeight a of the current
        // bounds.
        return this.getBounds().b;
    }

    @Override
    public final int measureWidth(Density density, MeasureScope scope) {
        return this.getBounds().c;
    }

    @Override
    public final int minHeight(Density density) {
        return this.getBounds().d;
    }

    @Override
    public final int measureHeight(Density density, MeasureScope scope) {
        return this.getBounds().a;
    }

    public final Rect2 getBounds() {
        return (Rect2) this.boundsState.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Only the bounds take part, passed to ComposeKt.j; the name is not compared.
        if (!(other instanceof NamedRect)) {
            return false;
        }
        Rect2 ours = getBounds();
        Rect2 theirs = ((NamedRect) other).getBounds();
        return ComposeKt.j(ours, theirs);
    }

    public final void setBounds(Rect2 bounds) {
        this.boundsState.setValue(bounds);
    }

    @Override
    public final int hashCode() {
        // Hashes the name alone, so a null name throws NullPointerException here.
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        // toString labels a as left, b as top, c as right and d as bottom.
        int left = this.getBounds().a;
        int top = this.getBounds().b;
        int right = this.getBounds().c;
        int bottom = this.getBounds().d;
        return this.name + "(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + ")";
    }
}
