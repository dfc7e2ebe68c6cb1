/*
 * Stores list elements in elements[0..size), with a mutable flag checked by every mutator, so a
 * list built with false, such as EMPTY_LIST, throws UnsupportedOperationException on any change.
 * When the array is full it grows to max(length * 3 / 2 + 1, 10). equals, hashCode and the element
 * loops call methods on the elements directly, so they expect non-null elements. withCapacity
 * gives a mutable copy with a chosen array length.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public final class MutableObjectList extends AbstractList implements RandomAccess, PersistentList {

    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * Built with mutable false, so this single shared empty instance refuses every change.
     */
    public static final MutableObjectList EMPTY_LIST = new MutableObjectList(EMPTY_ARRAY, 0, false);
    public Object[] elements;
    public int size;
    public boolean mutable;
    
    public MutableObjectList(Object[] elements, int size, boolean mutable) {
        this.mutable = mutable;
        this.elements = elements;
        this.size = size;
    }

    public final void checkIndex(int index) {
        // Valid indexes run from 0 to size - 1. Array slots beyond size exist but cannot be
        // reached.
        if (index < 0 || index >= size) {
            ArgumentChecks.throwIndexOutOfBounds("Index:" + index + ", Size:", size);
        }
    }

    @Override
    public final void add(int index, Object element) {
        checkMutable();
        // Unlike get and set, insertion also accepts index == size, which appends.
        if (index < 0 || index > this.size) {
            ArgumentChecks.throwIndexOutOfBounds("Index:" + index + ", Size:", this.size);
            return;
        }
        if (this.size < this.elements.length) {
            // When there is spare room, the tail shifts right by one in place. System.arraycopy
            // handles the overlapping ranges.
            System.arraycopy(this.elements, index, this.elements, index + 1, this.size - index);
        } else {
            // When full, the array grows. For example, length 10 becomes 10 * 3 / 2 + 1 = 16,
            // while lengths 0 and 4 both become 10. The two copies leave slot index empty for the
            // new element.
            Object[] newArray = new Object[Math.max((this.elements.length * 3) / 2 + 1, 10)];
            System.arraycopy(this.elements, 0, newArray, 0, index);
            System.arraycopy(this.elements, index, newArray, index + 1, this.size - index);
            this.elements = newArray;
        }
        this.elements[index] = element;
        this.size++;
        // modCount is raised so that AbstractList iterators detect the structural change.
        modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        checkMutable();
        return super.addAll(collection);
    }

    public final void checkMutable() {
        if (!mutable) throw new UnsupportedOperationException();
    }

    public final boolean equalsAsList(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof List)) {
            return false;
        }
        // Random-access lists are compared index by index after a size check. Any other list goes
        // to AbstractList.equals.
        if (other instanceof RandomAccess) {
            List otherList = (List) other;
            int listSize = size();
            if (listSize != otherList.size()) {
                return false;
            }
            int i = 0;
            while (true) {
                if (i >= listSize) {
                    return true;
                }
                if (!get(i).equals(otherList.get(i))) {
                    break;
                }
                i++;
            }
        } else {
            if (!super.equals(other)) return false;
            return true;
        }
        return false;
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    public final MutableObjectList withCapacity(int capacity) {
        if (capacity < this.size) {
            CoroutineErrors.fail();
            return null;
        } else {
            // Capacity 0 is only reachable when size is 0, and it reuses the shared empty array.
            // Otherwise copyOf pads the new array with nulls. For example, size 3 with capacity 8
            // gives an 8-slot array holding 3 elements. The copy is always mutable.
            Object[] newArray = capacity == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.elements, capacity);
            return new MutableObjectList(newArray, this.size, true);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof List)) {
            return false;
        }
        if (other instanceof RandomAccess) {
            List otherList = (List) other;
            if (this.size != otherList.size()) {
                return false;
            }
            // Two instances of this class compare their backing arrays directly, which skips the
            // bounds check in get.
            if (other instanceof MutableObjectList) {
                MutableObjectList otherObjList = (MutableObjectList) other;
                int i = 0;
                while (true) {
                    if (i >= this.size) {
                        break;
                    }
                    if (!this.elements[i].equals(otherObjList.elements[i])) {
                        return false;
                    }
                    i++;
                }
            } else {
                int i2 = 0;
                while (true) {
                    if (i2 >= this.size) {
                        break;
                    }
                    if (!this.elements[i2].equals(otherList.get(i2))) {
                        return false;
                    }
                    i2++;
                }
            }
        } else {
            // Lists that are not random-access go through equalsAsList, which ends up in
            // AbstractList.equals.
            return equalsAsList(other);
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return this.elements[index];
    }

    @Override
    public final int hashCode() {
        int result = 1;
        int i = 0;
        int length = this.size;
        while (true) {
            if (i >= length) {
                return result;
            }
            // Follows the List.hashCode formula. For example, two elements hashing to 1 and 2 give
            // (1 * 31 + 1) * 31 + 2 = 994.
            result = (result * 31) + this.elements[i].hashCode();
            i++;
        }
    }

    @Override
    public final Object remove(int index) {
        checkMutable();
        checkIndex(index);
        Object elm = this.elements[index];
        // Removing the last element needs no shift. Otherwise the tail after index moves left by
        // one.
        if (index < this.size - 1) {
            System.arraycopy(this.elements, index + 1, this.elements, index, this.size - index - 1);
        }
        this.size--;
        modCount++;
        return elm;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        checkMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        checkMutable();
        return super.retainAll(collection);
    }

    @Override
    public final Object set(int index, Object element) {
        checkMutable();
        checkIndex(index);
        Object original = this.elements[index];
        this.elements[index] = element;
        // modCount is raised on replacement too, even though the size does not change.
        modCount++;
        return original;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        checkMutable();
        return super.addAll(index, collection);
    }

    @Override
    public final boolean remove(Object element) {
        checkMutable();
        // Only the first element found by indexOf is removed, and the list is left unchanged when
        // none matches.
        int index = indexOf(element);
        if (index == -1) {
            return false;
        }
        this.remove(index);
        return true;
    }

    @Override
    public final boolean add(Object element) {
        checkMutable();
        // Uses the same growth rule as indexed insertion, and copyOf keeps the existing elements
        // in place.
        if (this.size == this.elements.length) {
            int newSize = Math.max((this.elements.length * 3) / 2 + 1, 10);
            this.elements = Arrays.copyOf(this.elements, newSize);
        }
        this.elements[this.size++] = element;
        modCount++;
        return true;
    }
}
