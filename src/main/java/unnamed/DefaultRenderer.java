/*
 * A change operation whose apply step hands the value in object slot 0 to the slot editor's
 * update; DEFAULT declares zero ints, one object and one group.
 */
package unnamed;

public final class DefaultRenderer extends ChangeOperation {

    public static final DefaultRenderer DEFAULT = new DefaultRenderer(0, 1, 1);

    @Override
    public final void applyTo(OperationSlots slots, NodeApplier applier, SlotEditor editor, RememberTracker tracker, OperationContext context) {
        editor.update(slots.valueAt(0));
    }

    public DefaultRenderer(int intCount, int objectCount, int groupCount) {
        super(intCount, objectCount, groupCount);
    }
}
