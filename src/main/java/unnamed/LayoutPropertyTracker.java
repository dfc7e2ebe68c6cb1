/*
 * Tracks pending measure and layout flags for one ViewNode and caches integer property values
 * keyed by PropertyKey. The mode chooses whether values come from a host directly (mode 0) or from
 * its delegate. refresh rebuilds the cache from the children and the inner host and clears dirty.
 * invalidate sets dirty and pushes measure and layout requests up through every ancestor's
 * tracker. resolveParent keeps parentTracker pointed at the nearest node that has a pending
 * change. applyToValue translates a descendant's value into this node's coordinates before merging
 * it into the cache.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class LayoutPropertyTracker {
    
    public final ViewNode view;
    
    public final HashMap valuesCache;
    
    public boolean dirty;
    
    public final int mode;
    
    public boolean layoutRequested;
    
    public ViewNode parentTracker;
    
    public boolean selfInvalidated;
    
    public boolean parentInvalidated;
    
    public boolean sizeChanged;
    
    public boolean selfLayoutRequested;
    
    public LayoutPropertyTracker(ViewNode view, int mode) {
        this.mode = mode;
        this.view = view;
        dirty = true;
        valuesCache = new HashMap();
    }

    /**
     * The result goes into parentTracker. It is this view when the view has a pending change.
     * Otherwise it is the parent's resolved node, if that node has a pending change. Failing both,
     * a stored node that no longer has a pending change is replaced by whatever its parent's
     * tracker resolves to, or by null.
     */
    public final void resolveParent() {
        boolean hasPendingChange = hasPendingChange();
        ViewNode resolvedParent = view;
        if (!hasPendingChange) {
            ViewNode parentNode = view.getParentOwner();
            // A node with no parent owner and no pending change of its own leaves parentTracker
            // unchanged.
            if (parentNode == null) return;
            resolvedParent = parentNode.getTracker().parentTracker;
            if (resolvedParent == null || !resolvedParent.getTracker().hasPendingChange()) {
                ViewNode stash = parentTracker;
                if (stash == null) return;
                // A stored node that still has a pending change remains correct, so it is kept as
                // is.
                if (stash.getTracker().hasPendingChange()) return;
                ViewNode stashParent = stash.getParentOwner();
                if (stashParent != null) {
                    LayoutPropertyTracker tracker = stashParent.getTracker();
                    // The stored node's parent is resolved first, so its parentTracker is up to
                    // date when it is read on the next step. This recursion climbs the ancestor
                    // chain.
                    if (tracker != null) tracker.resolveParent();
                }
                ViewNode viewNode = stash.getParentOwner();
                if (viewNode != null) {
                    LayoutPropertyTracker tracker2 = viewNode.getTracker();
                    resolvedParent = tracker2 != null ? tracker2.parentTracker : null;
                } else {
                    resolvedParent = null;
                }
            }
        }
        parentTracker = resolvedParent;
    }

    public final Map getPropertyMap(ViewHost viewHost) {
        if (mode != 0) {
            return viewHost.getDelegate().getMeasureResult().getAlignmentLines();
        } else {
            return viewHost.getMeasureResult().getAlignmentLines();
        }
    }

    public final void invalidate() {
        dirty = true;
        ViewNode parentNode = view.getParentOwner();
        if (parentNode != null) {
            if (!parentInvalidated) {
                // When parentInvalidated is set, the parent gets a measure request. Otherwise it
                // gets a layout request only if the size changed or a layout was requested here.
                if (sizeChanged || layoutRequested) {
                    parentNode.requestLayout();
                }
            } else {
                parentNode.requestMeasure();
            }
            if (selfInvalidated)
                view.requestMeasure();
            if (selfLayoutRequested)
                view.requestLayout();
            // Recursing up the chain marks every ancestor's tracker dirty and applies its own
            // flags. A node without a parent owner only sets dirty.
            parentNode.getTracker().invalidate();
        }
    }

    public final int getPropertyValue(ViewHost viewHost, PropertyKey atomicKey) {
        if (mode != 0) {
            return viewHost.getDelegate().getLineValue(atomicKey);
        } else {
            return viewHost.getLineValue(atomicKey);
        }
    }

    // Walks up from viewHost to the inner host, translating the packed (x, y) position,
    // then merges the resulting value into the cache.
    public final void applyToValue(PropertyKey atomicKey, int value, ViewHost viewHost) {
        HashMap hashMap;
        float fValue;
        // The same float goes into both 32-bit halves. For example, value 5 packs 5.0f high and
        // low, so whichever half is read at the end starts from 5.
        long packedValue = ((long) Float.floatToRawIntBits((float) value)) << 32
                | (long) Float.floatToRawIntBits((float) value) & 0xFFFFFFFFL;
        while (true) {
            // Each step up shifts the packed offset into the next host's space. Mode 0 first maps
            // it through the host's layer matrix (skipped when that matrix is marked identity) and
            // then adds the host's position. Other modes add the delegate's position.
            if (mode != 0) {
                LayoutNodeA delegate = viewHost.getDelegate();
                packedValue = LongBox.add(
                        ((long) Float.floatToRawIntBits((float) (int) (delegate.position >> 32))) << 32
                                | (long) Float.floatToRawIntBits((float) (int) delegate.position) & 0xFFFFFFFFL,
                        packedValue);
            } else {
                Disposable2 layer = viewHost.layer;
                if (layer != null) {
                    FloatArrayHolder matrixHolder = (FloatArrayHolder) layer;
                    float[] matrix = matrixHolder.getMatrix();
                    if (!matrixHolder.isIdentity) {
                        packedValue = HashUtils.mapOffset(packedValue, matrix);
                    }
                }
                packedValue = CallbackBase.plusOffset(packedValue, viewHost.position);
            }
            viewHost = viewHost.parent;
            // The walk stops once the parent is this view's inner host. The inner host's own
            // offset and values are not applied.
            if (viewHost.equals(view.getInnerHost())) {
                break;
            }
            // A host on the way that defines the same key replaces the carried value with its own
            // value in both halves, and translation continues from there.
            if (getPropertyMap(viewHost).containsKey(atomicKey)) {
                fValue = getPropertyValue(viewHost, atomicKey);
                packedValue = ((long) Float.floatToRawIntBits(fValue)) << 32
                        | (long) Float.floatToRawIntBits(fValue) & 0xFFFFFFFFL;
            }
        }
        // Keys of the float property type take the low half of the packed value, and all other
        // keys take the high half.
        if (atomicKey instanceof FloatPropertyKey) {
            fValue = Float.intBitsToFloat((int) (packedValue & 0xFFFFFFFFL));
        } else {
            fValue = Float.intBitsToFloat((int) (packedValue >> 32));
        }
        // Rounding goes to the nearest integer with halves rounded up, so 12.5 becomes 13 and 12.4
        // becomes 12.
        int valueInt = Math.round(fValue);
        hashMap = valuesCache;
        // An existing entry is combined with the new value through the key's merger instead of
        // being overwritten, so several children that report the same key fold into one cached
        // value.
        if (hashMap.containsKey(atomicKey)) {
            int previousValue = ((Number) MapUtils.getValue(atomicKey, hashMap)).intValue();
            FloatPropertyKey firstKey = PropertyRegistry.firstKey;
            valueInt = ((Number) atomicKey.merger.invoke(previousValue, valueInt)).intValue();
        }
        hashMap.put(atomicKey, valueInt);
    }

    public final boolean hasResolvedParent() {
        // Calling this check also updates parentTracker as a side effect.
        resolveParent();
        return this.parentTracker != null;
    }

    public final void refresh() {
        HashMap hashMap = this.valuesCache;
        hashMap.clear();
        SwitchFunction childAction = new SwitchFunction(this, 4);
        ViewNode node = this.view;

        // The child action runs before the inner host's values are copied in. Because putAll
        // overwrites, the inner host's entries win over any that the children added under the same
        // key.
        node.forEachChild(childAction);
        hashMap.putAll(this.getPropertyMap(node.getInnerHost()));
        this.dirty = false;
    }

    public final boolean hasPendingChange() {
        // layoutRequested is not part of this check. Only the four flags listed here count as a
        // pending change.
        return this.parentInvalidated || this.sizeChanged || this.selfInvalidated || this.selfLayoutRequested;
    }
}
