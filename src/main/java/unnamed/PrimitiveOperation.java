/*
 * Provides four composition edits, each a shared instance told apart by kind. Kind 0 creates and
 * inserts a node top-down, kind 1 inserts a node bottom-up, and kinds 2 and 3 set a slot value,
 * either in an anchored group or in the writer's current group. The first two constructor numbers
 * give how many int and object arguments each edit takes, and execute reads them by position. For
 * example, SET_FIRST takes one int and two objects. anchorFor reports which object argument holds
 * the group anchor.
 */
package unnamed;

public final class PrimitiveOperation extends ComposeOperation {
    /**
     * Object 0 is a factory for the node, object 1 the group anchor, and int 0 the insert index.
     */
    public static final PrimitiveOperation SET_FIRST = new PrimitiveOperation(1, 2, 0);
    public static final PrimitiveOperation SET_SECOND = new PrimitiveOperation(1, 1, 1);
    public static final PrimitiveOperation SET_THIRD = new PrimitiveOperation(1, 2, 2);
    public static final PrimitiveOperation SET_FOURTH = new PrimitiveOperation(1, 1, 3);
    public final int kind;

    public PrimitiveOperation(int ints, int objects, int kind) {
        super(ints, objects);
        this.kind = kind;
    }

    @Override
    public final void execute(OperationArgs args, NodeApplier applier, SlotWriter writer, RememberTracker tracker, OperationContext context) {
        switch (this.kind) {
            case 0:
                // The new node is stored in the anchored group's slot and inserted top-down, then
                // down() moves the applier into it so later edits apply to its children.
                Object node = ((Callback0) args.getObject(0)).invoke();
                GroupAnchor anchor = (GroupAnchor) args.getObject(1);
                int index = args.getInt(0);
                writer.updateNode(writer.anchorIndex(anchor), node);
                applier.insertTopDown(index, node);
                applier.down(node);
                return;
            case 1:
                GroupAnchor anchor2 = (GroupAnchor) args.getObject(0);
                int index2 = args.getInt(0);
                // up() must run first so the node stored at the anchor is inserted into the
                // parent, not into itself.
                applier.up();
                applier.insertBottomUp(index2, writer.node(writer.anchorIndex(anchor2)));
                return;
            case 2:
                Object value = args.getObject(0);
                GroupAnchor anchor3 = (GroupAnchor) args.getObject(1);
                int index3 = args.getInt(0);
                // A RememberedEntry being written moves from the tracker's pending set to its
                // tracked list before it is stored.
                if (value instanceof RememberedEntry) {
                    RememberedEntry instance = (RememberedEntry) value;
                    ((EntryCollection) tracker.pending).removeEntry(instance);
                    ((EntryList) tracker.tracked).addEntry(instance);
                }
                // set returns the slot's previous occupant. A previous RememberedEntry is
                // forgotten, a ReleasableNode is released, and anything else is simply dropped.
                Object previous = writer.set(writer.anchorIndex(anchor3), index3, value);
                if (previous instanceof RememberedEntry) {
                    tracker.forget((RememberedEntry) previous);
                    return;
                } else if (previous instanceof ReleasableNode) {
                    ((ReleasableNode) previous).release();
                    return;
                } else {
                    return;
                }
            default:
                Object value2 = args.getObject(0);
                int index4 = args.getInt(0);
                if (value2 instanceof RememberedEntry) {
                    RememberedEntry instance2 = (RememberedEntry) value2;
                    ((EntryCollection) tracker.pending).removeEntry(instance2);
                    ((EntryList) tracker.tracked).addEntry(instance2);
                }
                // Same steps as kind 2, but the target is writer.currentGroup instead of an
                // anchor's group, so only one object argument is needed.
                Object previous2 = writer.set(writer.currentGroup, index4, value2);
                if (previous2 instanceof RememberedEntry) {
                    tracker.forget((RememberedEntry) previous2);
                    return;
                } else if (previous2 instanceof ReleasableNode) {
                    ((ReleasableNode) previous2).release();
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public final GroupAnchor anchorFor(OperationArgs args) {
        // Kinds 0 and 1 read the anchor from their own argument positions, object 1 and object 0
        // respectively; kinds 2 and 3 defer to the base class.
        switch (this.kind) {
            case 0:
                return (GroupAnchor) args.getObject(1);
            case 1:
                return (GroupAnchor) args.getObject(0);
            default:
                return super.anchorFor(args);
        }
    }
}
