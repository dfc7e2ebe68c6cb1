/*
 * Ties a node's attach lifecycle to a FormatHolder and resolves a CachedValue through an
 * ItemMapper. Attaching marks the host Attached and makes this node its owner; detaching clears
 * both. resolve returns the last stored value while detached or when the lookup yields null,
 * starting from CachedValue.INITIAL.
 */
package unnamed;

public final class LifecycleBinding extends ParentDataModifierNode implements FixedPositionNode, BoundNode {
    public LayoutHandle handle;
    public FormatHolder host;
    public ItemMapper lookup;
    public final DerivedSnapshotState lazyBinding = Lazies.create(new IndexedProvider(this, 10));
    public CachedValue cachedValue = CachedValue.INITIAL;
    public PendingPlayLoader pendingPlayLoader;
    public ResetFlagCoroutine resetFlagCoroutine;

    public LifecycleBinding(FormatHolder host, PendingPlayLoader pendingPlayLoader, ResetFlagCoroutine resetFlagCoroutine, ItemMapper itemMapper) {
        this.host = host;
        this.pendingPlayLoader = pendingPlayLoader;
        this.resetFlagCoroutine = resetFlagCoroutine;
        this.lookup = itemMapper;
    }

    @Override
    public final void onAttached() {
        this.host.state = AttachState.Attached;
        this.host.owner = this;
    }

    @Override
    public final void onDetached() {
        this.host.state = AttachState.Detached;
        this.host.owner = null;
    }

    @Override
    public final NodeBinding getBinding() {
        return (NodeBinding) this.lazyBinding.getValue();
    }

    @Override
    public final long getValue(ResolveScope scope) {
        return resolve(scope).asLong();
    }

    @Override
    public final CachedValue resolve(ResolveScope scope) {
        if (!this.isAttached) {
            return this.cachedValue;
        }
        // A non-null lookup result replaces the cache, so later detached or null-lookup calls
        // return it; getValue converts whichever value is chosen with asLong.
        CachedValue cached = (CachedValue) this.lookup.invoke(scope);
        if (cached == null) {
            return this.cachedValue;
        }
        this.cachedValue = cached;
        return cached;
    }
}
