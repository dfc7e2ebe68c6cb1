/*
 * A mutable single-slot box that a callback fills and a caller reads afterwards. toString shows
 * the element, or "null" when it is empty.
 */
package unnamed;

import java.io.Serializable;

public final class EventHolder implements Serializable {
    public Object element;

    @Override
    public String toString() {
        return String.valueOf(this.element);
    }
}
