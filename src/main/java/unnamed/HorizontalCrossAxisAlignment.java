/*
 * TabRowLayout subtype whose calculate delegates to a wrapped IndexedMapper; its equality and hash
 * depend only on that mapper.
 */
package unnamed;

public final class HorizontalCrossAxisAlignment extends TabRowLayout {
    public final IndexedMapper horizontal;

    public HorizontalCrossAxisAlignment(o20 horizontal) {
        this.horizontal = horizontal;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalCrossAxisAlignment)) {
            return false;
        }
        HorizontalCrossAxisAlignment horizontalCrossAxisAlignment = (HorizontalCrossAxisAlignment) obj;
        return ComposeKt.equal(this.horizontal, horizontalCrossAxisAlignment.horizontal);
    }

    @Override
    public final int hashCode() {
        return this.horizontal.hashCode();
    }

    @Override
    public final String toString() {
        return "HorizontalCrossAxisAlignment(horizontal=" + this.horizontal + ")";
    }

    @Override
    public final int calculate(int value, int size, vx2 scope) {
        // The argument order flips here, with size passed first and value second, so swapping
        // either signature changes the result.
        return this.horizontal.map(size, value, scope);
    }
}
