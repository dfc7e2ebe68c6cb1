/*
 * Holds a ripple color fixed to ColorDefaults.defaultColor when constructed. Equality goes through
 * ColorOps.equalsColor, the hash is the color's hash times 31, and toString prints the color with
 * rippleAlpha shown as null.
 */
package unnamed;

public final class RippleConfiguration {
    public final long color = ColorDefaults.defaultColor;

    public final boolean equals(Object obj) {
        boolean equalsColor;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RippleConfiguration)) {
            return false;
        }
        long otherColor = ((RippleConfiguration) obj).color;
        int stable = ColorDefaults.stable;
        return equalsColor = ColorOps.equalsColor(this.color, otherColor);
    }

    public final int hashCode() {
        int stable = ColorDefaults.stable;
        return Long.hashCode(this.color) * 31;
    }

    public final String toString() {
        String colorToString = ColorDefaults.colorToString(this.color);
        return "RippleConfiguration(color=" + colorToString + ", rippleAlpha=null)";
    }
}
