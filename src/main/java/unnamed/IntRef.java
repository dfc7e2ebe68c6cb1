/*
 * Holds one mutable int, starting at 0, whose toString prints it with the object's hash code in
 * base 16.
 */
package unnamed;

public final class IntRef {

    public int element = 0;

    @Override
    public final String toString() {
        int element = this.element;
        int hashCode = hashCode();
        TapHandler.checkRadix(16);
        String s = Integer.toString(hashCode, 16);
        s.getClass();
        return "IntRef(element = " + element + ")@" + s;
    }
}
