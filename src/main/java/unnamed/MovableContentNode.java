/*
 * Change operation for movable content that reads four operands: a reference, a content binder and
 * two states. Executing it asks the binder to resolve the first state, then reports an error and
 * calls unreachable.
 */
package unnamed;

public final class MovableContentNode extends ChangeOperation {
    public static final MovableContentNode INSTANCE = new MovableContentNode(0, 4, 1);

    public MovableContentNode(int minWidth, int minHeight, int startHeight) {
        super(minWidth, minHeight, startHeight);
    }

    @Override
    public final void execute(MeasureScope2 measurable, NodeApplier constraints, SlotWriter aabb, RememberTracker linearLayout, OperationContext scope) {
        // Operands are fetched by position: 0 is the reference, 1 the binder, 2 the state and 3
        // the target state.
        MovableState state = (MovableState) measurable.operand(2);
        MovableState targetState = (MovableState) measurable.operand(3);
        ContentBinder contentBinder = (ContentBinder) measurable.operand(1);
        MovableReference reference = (MovableReference) measurable.operand(0);
        contentBinder.resolve(state);
        Logger2.reportError("Could not resolve state for movable content");
        DramaNoResultKt.unreachable();
    }
}
