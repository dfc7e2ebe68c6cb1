/*
 * A constant set of ripple alphas: dragged 0.16, focused 0.1, hovered 0.08 and pressed 0.1. Every
 * instance is equal to every other and shares one hash.
 */
package unnamed;

public final class RippleAlpha {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RippleAlpha)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds the float hashes of the constants with multiplier 31 through
        // HashCodes.addFloat. It depends on no fields, so it is identical for all instances.
        int hash = HashCodes.addFloat(0.08f, HashCodes.addFloat(0.1f, Float.hashCode(0.16f) * 31, 31), 31);
        return Float.hashCode(0.1f) + hash;
    }

    @Override
    public final String toString() {
        return "RippleAlpha(draggedAlpha=0.16, focusedAlpha=0.1, hoveredAlpha=0.08, pressedAlpha=0.1)";
    }
}
