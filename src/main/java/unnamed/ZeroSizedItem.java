/*
 * LayoutItem whose layout takes the cursor's first child, measures it through the parent and
 * places the result. DEFAULT is one shared instance built with (0, 1, 1).
 */
package unnamed;

public final class ZeroSizedItem extends LayoutItem {
    public static final ZeroSizedItem DEFAULT = new ZeroSizedItem(0, 1, 1);

    public ZeroSizedItem(int value, int count, int modifierData) {
        super(value, count, modifierData);
    }

    @Override
    public final void layout(LayoutCursor cursor, Painter parentConstraints, Bounds parent, Scope placeable, ErrorHandler parentData) {
        Placeable child = (Placeable) cursor.childAt(0);
        // Throws NullPointerException before measuring when the cursor has no child at index 0.
        child.getClass();

        parent.place(parent.measure(child));
    }
}
