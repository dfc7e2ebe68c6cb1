/*
 * A modifier node that answers bring-into-view requests and records when it has been placed.
 * bringChildIntoView runs a BringIntoViewJob in a coroutine scope, and resolveAnchor converts a
 * child's bounds into this node's coordinate space only after onPlaced has set attached.
 */
package unnamed;

public final class DelegatingLayer extends ModifierNode implements ChildIntoViewResponder, PlacementListener {
    public ResponderParent owner;
    public boolean attached;

    @Override
    public Object bringChildIntoView(NodeCoordinator coordinator, RectSource boundsSource, CoroutineContinuation continuation) {
        MultiLambda fallback = new MultiLambda(this, 4, coordinator, boundsSource);
        Object result = CoroutineRunner.runInScope(new BringIntoViewJob(this, coordinator, boundsSource, fallback, (CoroutineContinuation)null),
                continuation);
        // A suspended result is passed through so the caller suspends; any completed result is
        // reported as Unit.
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }

    @Override
    public boolean autoInvalidates() {
        return false;
    }

    /**
     * Returns null unless the node is attached, onPlaced has run, the coordinates are attached and
     * the provider yields bounds; otherwise the bounds are translated by the top-left of the
     * coordinates' box in this node's coordinator.
     */
    public static final Bounds resolveAnchor(DelegatingLayer layer, PlacedCoordinates coordinates, BoundsProducer provider) {
        if (layer.isAttached && layer.attached) {
            NodeCoordinator coordinator = NodeHelpers.requireCoordinator((ModifierNode)layer);
            if (!coordinates.isAttached()) {
                coordinates = null;
            }

            if (coordinates != null) {
                Bounds bounds = (Bounds)provider.invoke();
                return bounds != null ? bounds.translate(coordinator.localBoundingBoxOf(coordinates, false).getTopLeft()) : null;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public void onPlaced(PlacedCoordinates layoutCoordinates) {
        // Set once and never cleared here.
        this.attached = true;
    }
}
