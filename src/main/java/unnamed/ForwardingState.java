/*
 * Chain entry that holds a node and its capabilities and reports the parent it was given.
 */
package unnamed;

public final class ForwardingState extends ChainEntry {
	public final ChainEntry parent;

	public ForwardingState(Object node, int capabilities, ChainEntry parent) {
		super(node, capabilities);
		this.parent = parent;
	}

	@Override
	public final ChainNode getParent() {
		return this.parent;
	}
}
