/*
 * Supplies density, font scale, layout direction, window width and alignment lines to a measure
 * scope by delegating to kind, which is read as a MeasuredNode when target is 0 and as a
 * ComposeHostView otherwise. Every override switches on target and casts kind to match, so the
 * pair must agree or a ClassCastException follows. For a host view, alignment lines come from the
 * base class; for a node, they are searched up the parent chain.
 */
package unnamed;

public final class DensityDelegate extends MeasureScopeBase {

    /**
     * Despite its name, this holds the delegate object, and target selects how it is cast.
     */
    public final Object kind;
    public final int target;

    public DensityDelegate(Object kind, int target) {
        super();
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final float getFontScale() {
        int i = this.target;
        Object obj = this.kind;
        switch (i) {
            case 0:
                return ((MeasuredNode) obj).fontScale();
            default:
                return ((ComposeHostView) obj).getDensity().fontScale();
        }
    }

    @Override
    public float getAlignmentLine(AlignmentKey key) {
        switch (this.target) {
            case 0:
                {
                    // A key with its own computation skips the tree walk: it is called with this
                    // scope and NaN as the fallback, and its result is returned as is.
                    BinaryFunction computation = key.computation;
                    float result = Float.NaN;
                    if (computation != null) {
                        result = ((Number) computation.invoke(this, Float.NaN)).floatValue();
                    } else {
                        MeasuredNode node = (MeasuredNode) this.kind;
                        // With alignment disabled the method returns NaN without touching any
                        // node.
                        if (!node.alignmentDisabled) {
                            // The current node sits in a mutable holder because that same holder,
                            // not just its element, is passed to the change task below.
                            ObjectHolder current = new ObjectHolder();
                            current.element = node;
                            // Walk up the parents until one of them provides the line.
                            while (true) {
                                AlignmentValues values = ((MeasuredNode) current.element).alignmentValues;
                                int index;
                                float value;
                                // keys and values are parallel arrays; a key that is absent and a
                                // key stored as NaN both count as missing.
                                if (values != null && (index = ArrayUtils.indexOf((AlignmentKey[]) values.keys, key)) >= 0) {
                                    value = ((float[]) values.values)[index];
                                } else {
                                    value = Float.NaN;
                                }
                                boolean missing = Float.isNaN(value);
                                Object element = current.element;
                                if (!missing) {
                                    ((MeasuredNode) element).markUsed(node.layoutNode(), key);
                                    // On a hit, the line is marked as used by the requesting node,
                                    // and the value is translated from the owning node's position
                                    // into the requesting node's position.
                                    return key.translate(value, ((MeasuredNode) current.element).position(), node.position());
                                }
                                MeasuredNode holder = (MeasuredNode) element;
                                BinaryFunction provider = holder.lineProvider;
                                // A node without a provider, or whose filter rejects the key, is
                                // passed over and the search moves to its parent.
                                if (provider != null) {
                                    UnaryFunction filter = holder.lineFilter;
                                    if (filter != null && (Boolean) filter.invoke(key)) {
                                        MeasuredNode observed = (MeasuredNode) current.element;
                                        ObjectMap cache = observed.lineCache;
                                        // The cache is created lazily with one LineObservation per
                                        // key, reused across calls and refreshed with the node's
                                        // current state each time.
                                        if (cache == null) {
                                            long[] emptyGroup = ScatterDefaults.EMPTY_GROUP;
                                            cache = new ObjectMap();
                                            observed.lineCache = cache;
                                        }
                                        Object cached = cache.get(key);
                                        if (cached == null) {
                                            cached = new LineObservation(observed.currentState(), observed, key);
                                            cache.set(key, cached);
                                        }
                                        LineObservation observation = (LineObservation) cached;
                                        observation.state = observed.currentState();
                                        NodeOwner owner = node.layoutNode().owner;
                                        // Reads are observed only when the node has an owner with
                                        // a snapshot observer; otherwise no change task is
                                        // registered.
                                        if (owner != null) {
                                            SnapshotObserverHost snapshotObserver = ((ComposeHostView) owner).getSnapshotObserver();
                                            if (snapshotObserver != null) {
                                                LambdaTask onChange = new LambdaTask(provider, 14, current, key);
                                                snapshotObserver.observer.observeReads(observation, MeasuredNode.ON_CHANGE, onChange);
                                            }
                                        }
                                        ((MeasuredNode) current.element).markUsed(node.layoutNode(), key);
                                        // The values are read again after registration: a value
                                        // now present is returned translated, and a value still
                                        // missing lets the walk continue upward.
                                        AlignmentValues updated = ((MeasuredNode) current.element).alignmentValues;
                                        int updatedIndex;
                                        float updatedValue;
                                        if (updated != null && (updatedIndex = ArrayUtils.indexOf((AlignmentKey[]) updated.keys, key)) >= 0) {
                                            updatedValue = ((float[]) updated.values)[updatedIndex];
                                        } else {
                                            updatedValue = Float.NaN;
                                        }
                                        if (!Float.isNaN(updatedValue)) {
                                            return key.translate(updatedValue, ((MeasuredNode) current.element).position(), node.position());
                                        }
                                    }
                                }
                                MeasuredNode parent = ((MeasuredNode) current.element).parentNode();
                                // At the root with nothing found, the root is marked as used and
                                // NaN is returned; a key that no ancestor provides ends here.
                                if (parent == null) {
                                    ((MeasuredNode) current.element).markUsed(node.layoutNode(), key);
                                    return result;
                                }
                                current.element = parent;
                            }
                        }
                    }
                    return result;
                }
            default:
                // A host view does not search alignment lines itself and defers to the base scope.
                return super.getAlignmentLine(key);
        }
    }

    @Override
    public final float getDensity2() {
        int i = this.target;
        Object obj = this.kind;
        switch (i) {
            case 0:
                return ((MeasuredNode) obj).density();
            default:
                return ((ComposeHostView) obj).getDensity().density();
        }
    }

    @Override
    public final LayoutDirectionType getLayoutDirectionValue() {
        int i = this.target;
        Object obj = this.kind;
        switch (i) {
            case 0:
                return ((MeasuredNode) obj).getLayoutDirection();
            default:
                return ((ComposeHostView) obj).getHostLayoutDirection();
        }
    }

    @Override
    public final int getWindowWidth() {
        int i = this.target;
        Object obj = this.kind;
        switch (i) {
            case 0:
                return ((MeasuredNode) obj).windowWidth();
            default:
                // Reports the measured width of the host view's root layout node.
                return ((ComposeHostView) obj).getRoot().layoutDelegate.measureDelegate.width;
        }
    }
}
