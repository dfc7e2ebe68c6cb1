/*
 * Keeps a map from anchor keys to float positions and answers lookups on it. It can find the key
 * nearest a position, the nearest key on one side of a position, the smallest position, and the
 * position of a given key. Each query walks the map's entries or values once with its own minimum
 * search, so the cost is linear in the number of anchors. On a tie, the entry the iterator yields
 * first wins. An empty map gives null from the key queries and NaN from minPosition.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class AnchorMap implements StateHolder {
    /**
     * The search methods read values as Number, but positionOf casts them to Float, so a value
     * that is not a Float throws ClassCastException there.
     */
    public final Map anchors;

    public AnchorMap(Map map) {
        this.anchors = map;
    }

    /**
     * With a single entry, that key is returned without computing any distance. Example: anchors
     * {a=0, b=100} and f2=60 give distances 60 and 40, so the result is b.
     */
    public final Object closestAnchor(float f2) {
        Map.Entry next;
        Iterator it = ((Iterable) this.anchors.entrySet()).iterator();
        if (!it.hasNext()) {
            next = null;
        } else {
            Object next2 = it.next();
            if (!it.hasNext()) {
                next = (Map.Entry) next2;
            } else {
                float abs = Math.abs(f2 - ((Number) ((Map.Entry) next2).getValue()).floatValue());
                do {
                    Object next3 = it.next();
                    float abs2 = Math.abs(f2 - ((Number) ((Map.Entry) next3).getValue()).floatValue());
                    // The test is strictly greater, so the earlier entry is kept on equal
                    // distances. Float.compare orders NaN above every number, so a NaN running
                    // distance is replaced, while a NaN candidate never wins.
                    if (Float.compare(abs, abs2) > 0) {
                        next2 = next3;
                        abs = abs2;
                    }
                } while (it.hasNext());
                next = (Map.Entry) next2;
            }
        }
        Map.Entry entry2 = next;
        if (entry2 != null) {
            return entry2.getKey();
        }
        return null;
    }

    /**
     * When z is true, only anchors at or above f2 count; when it is false, only anchors at or
     * below f2 count. Anchors on the wrong side get an infinite distance rather than being
     * skipped. Example: {a=0, b=100}, f2=60, z=false gives distances 60 and infinity, so the
     * result is a. If every anchor is on the wrong side, all distances are infinite and the first
     * entry's key is returned, not null.
     */
    public final Object closestAnchorInDirection(float f2, boolean z) {
        Map.Entry next;
        Iterator it = ((Iterable) this.anchors.entrySet()).iterator();
        if (!it.hasNext()) {
            next = null;
        } else {
            Object next2 = it.next();
            if (!it.hasNext()) {
                next = (Map.Entry) next2;
            } else {
                float f3 = ((Number) ((Map.Entry) next2).getValue()).floatValue();
                float f4 = z ? f3 - f2 : f2 - f3;
                if (f4 < 0.0f) {
                    f4 = Float.POSITIVE_INFINITY;
                }
                do {
                    Object next3 = it.next();
                    float floatValue = ((Number) ((Map.Entry) next3).getValue()).floatValue();
                    float f5 = z ? floatValue - f2 : f2 - floatValue;
                    if (f5 < 0.0f) {
                        f5 = Float.POSITIVE_INFINITY;
                    }
                    if (Float.compare(f4, f5) > 0) {
                        next2 = next3;
                        f4 = f5;
                    }
                } while (it.hasNext());
                next = (Map.Entry) next2;
            }
        }
        Map.Entry entry2 = next;
        if (entry2 != null) {
            return entry2.getKey();
        }
        return null;
    }

    /**
     * The result is NaN only for an empty map, and Math.min also yields NaN if any stored value is
     * NaN.
     */
    public final float minPosition() {
        Float fValueOf;
        Iterator it = ((Iterable) this.anchors.values()).iterator();
        if (!it.hasNext()) {
            fValueOf = null;
        } else {
            float fMin = ((Number) it.next()).floatValue();
            while (it.hasNext()) {
                fMin = Math.min(fMin, ((Number) it.next()).floatValue());
            }
            fValueOf = Float.valueOf(fMin);
        }
        return fValueOf != null ? fValueOf.floatValue() : Float.NaN;
    }

    /**
     * Gives NaN both for a key that is absent and for a key mapped to null.
     */
    public final float positionOf(Object obj) {
        Float f2 = (Float) this.anchors.get(obj);
        return f2 != null ? f2.floatValue() : Float.NaN;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnchorMap)) {
            return false;
        }
        return this.anchors.equals(((AnchorMap) obj).anchors);
    }

    @Override
    public final int hashCode() {
        return this.anchors.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "MapDraggableAnchors(" + this.anchors + ")";
    }
}
