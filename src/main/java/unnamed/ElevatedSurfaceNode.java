/*
 * Stores an interaction source, clip flag, radius and tint provider for a delegating node, and
 * keeps a read observation active on the node.
 */
package unnamed;

public final class ElevatedSurfaceNode extends DelegatingUiNode implements ObservedReadsNode, LocalsConsumerNode {
    public NodeCache cache;
    public final InteractionStream source;
    public final boolean clip;
    public final float radius;
    public final TintProvider callback;

    public ElevatedSurfaceNode(InteractionStream source, boolean clip, float radius, TintProvider callback) {
        this.source = source;
        this.clip = clip;
        this.radius = radius;
        this.callback = callback;
    }

    @Override
    public final void onAttach() {
        // Registers a NodeRefresh with mode 0; onObservedReadsChanged repeats this, so the
        // observation is renewed after each change.
        NodeObservers.observeReads(this, new NodeRefresh(this, 0));
    }

    @Override
    public final void onObservedReadsChanged() {
        NodeObservers.observeReads(this, new NodeRefresh(this, 0));
    }
}
