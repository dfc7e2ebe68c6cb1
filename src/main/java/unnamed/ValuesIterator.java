/*
 * Iterator over the values array of an ArrayBackedMap that reuses the parent's index, its
 * comodification check and its advance step.
 */
package unnamed;

import java.util.Iterator;

public final class ValuesIterator extends AccessibilityTagIterator implements Iterator, MapMarker {
    @Override
    public final Object next() {
        checkForComodification();
        // An index at or past the map's length means iteration is over; tagKey records the slot
        // just returned before index moves on.
        if (index < ((ArrayBackedMap) source).length) {
            tagKey = index++;
            Object[] values = ((ArrayBackedMap) source).valuesArray;
            Object value = values[tagKey];
            advance();
            return value;
        }
        IllegalStateThrower.throwIllegalState();
        return null;
    }

    public ValuesIterator(ArrayBackedMap map) {
        super(map);
    }
}
