/*
 * An immutable list backed by one array, with changes returning new vectors built over copied
 * arrays. A change that would go beyond 32 elements produces a PersistentVectorNode with a 32-slot
 * tail. Bulk additions that exceed 32 go through a builder. filter and removeAt return the shared
 * EMPTY vector when no elements remain.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

public final class PersistentVector
extends AbstractImmutableList {
    /**
     * The shared zero-length vector. ParcelCreator.readList starts its builder from it.
     */
    public static final PersistentVector EMPTY = new PersistentVector(new Object[0]);
    /**
     * No method here writes to this array; every change writes to a copy. Its length is the list
     * size.
     */
    public final Object[] elements;

    public PersistentVector(Object[] objectArray) {
        this.elements = objectArray;
    }

    @Override
    public final AbstractImmutableList append(Object object) {
        int n = this.size();
        Object[] objectArray = this.elements;
        // Below 32 elements, the array grows by one. For example, size 5 is copied into 6 slots
        // with the new item at index 5.
        if (n < 32) {
            Object[] objectArray2 = Arrays.copyOf(objectArray, this.size() + 1);
            objectArray2[this.size()] = object;
            return new PersistentVector(objectArray2);
        }
        // At 32 or more elements, the current array becomes the node's first argument and the new
        // item is the first entry of a fresh 32-slot tail. The size passed is size + 1, for
        // example 33.
        Object[] tail = new Object[32];
        tail[0] = object;
        return new PersistentVectorNode(objectArray, tail, this.size() + 1, 0);
    }

    @Override
    public final PersistentVectorBuilder builder() {
        return new PersistentVectorBuilder(this, null, this.elements, 0);
    }

    @Override
    public final AbstractImmutableList filter(ElementPredicate predicate) {
        // n42 starts at size. If no element matches, it stays there and the same vector is
        // returned.
        int n42 = this.size();
        int n3 = this.size();
        Object[] elements = this.elements;
        Object[] objectArray = elements;
        boolean bl = false;
        for (int n2 = 0; n2 < n3; ++n2) {
            Object element = elements[n2];
            // Elements for which the predicate is true are dropped. The array is copied lazily at
            // the first match, and later non-matching elements are shifted down over the gap. For
            // example, [a,b,c,d] with b matching gives n42 = 3 and the result [a,c,d].
            if ((Boolean)predicate.invoke(element)) {
                if (!bl) {
                    objectArray = Arrays.copyOf(elements, elements.length);
                    bl = true;
                    n42 = n2;
                }
            } else if (bl) {
                objectArray[n42] = element;
                ++n42;
            }
        }
        if (n42 == this.size()) {
            return this;
        }
        if (n42 == 0) {
            // Every element matched, so the shared EMPTY vector is returned.
            return EMPTY;
        }
        return new PersistentVector(ArraysHelper.copyOfRange(objectArray, 0, n42));
    }

    @Override
    public final Object get(int n) {
        ListValidator.checkElementIndex(n, this.size());
        return this.elements[n];
    }

    @Override
    public final int getSize() {
        // The size is the array length, so no separate count is stored.
        return this.elements.length;
    }

    @Override
    public final AbstractImmutableList replace(int n, Object object) {
        ListValidator.checkElementIndex(n, this.size());
        // Copies the whole array and writes one slot, leaving this vector unchanged.
        Object[] objectArray = Arrays.copyOf(this.elements, this.elements.length);
        objectArray[n] = object;
        return new PersistentVector(objectArray);
    }

    @Override
    public final int indexOf(Object object) {
        return ArraysHelper.indexOf(this.elements, object);
    }

    @Override
    public final int lastIndexOf(Object object) {
        Object[] objectArray = this.elements;
        // Null is matched by identity, because equals cannot be called on null. Both loops scan
        // from the last index downward and return -1 for an empty array.
        if (object == null) {
            int n = objectArray.length - 1;
            if (n < 0) {
                return -1;
            }
            int n2 = n;
            while (true) {
                int n3 = n2 - 1;
                if (objectArray[n2] == null) {
                    return n2;
                }
                if (n3 < 0) {
                    return -1;
                }
                n2 = n3;
            }
        }
        int n = objectArray.length - 1;
        if (n < 0) {
            return -1;
        }
        int n4 = n;
        while (true) {
            int n5 = n4 - 1;
            // The argument's own equals decides each match.
            if (object.equals(objectArray[n4])) {
                return n4;
            }
            if (n5 < 0) {
                return -1;
            }
            n4 = n5;
        }
    }

    @Override
    public final ListIterator listIterator(int n) {
        // Iterator positions run from 0 to size inclusive, unlike element indices.
        ListValidator.checkPositionIndex(n, this.size());
        return new ArrayListIterator(this.elements, n, this.size());
    }

    @Override
    public final AbstractImmutableList removeAt(int n) {
        ListValidator.checkElementIndex(n, this.size());
        // Removing the only element returns EMPTY. Otherwise the result is one slot shorter than
        // this array.
        if (this.size() == 1) {
            return EMPTY;
        }
        int n2 = this.size() - 1;
        Object[] objectArray = Arrays.copyOf(this.elements, n2);
        ArraysHelper.copyRange(this.elements, n, objectArray, n + 1, this.size());
        return new PersistentVector(objectArray);
    }

    @Override
    public final AbstractImmutableList insert(int n, Object object) {
        ListValidator.checkPositionIndex(n, this.size());
        if (n == this.size()) {
            // Inserting at the end delegates to append.
            return this.append(object);
        }
        int n2 = this.size();
        Object[] objectArray = this.elements;
        if (n2 < 32) {
            // Below 32 elements, a new array one slot longer is filled around the inserted
            // position.
            Object[] objectArray2 = new Object[this.size() + 1];
            ArraysHelper.copyPrefix(objectArray, 0, objectArray2, n, 6);
            ArraysHelper.copyRange(objectArray, n + 1, objectArray2, n, this.size());
            objectArray2[n] = object;
            return new PersistentVector(objectArray2);
        }
        // At 32 or more elements, the insert happens in a copy of the same length. The element
        // pushed out of index 31 becomes the first tail entry of a node whose size is size + 1.
        Object[] copy = Arrays.copyOf(objectArray, objectArray.length);
        ArraysHelper.copyRange(objectArray, n + 1, copy, n, this.size() - 1);
        copy[n] = object;
        Object last = objectArray[31];
        Object[] tail = new Object[32];
        tail[0] = last;
        return new PersistentVectorNode(copy, tail, this.size() + 1, 0);
    }

    @Override
    public final AbstractImmutableList withAll(Collection collection) {
        int n = this.size();
        // If the combined size fits in 32, the additions are copied onto the end in iteration
        // order. For example, 30 plus 2 stays a plain vector, while 30 plus 3 goes through the
        // builder.
        if (collection.size() + n <= 32) {
            Object[] objectArray = Arrays.copyOf(this.elements, this.size() + collection.size());
            int n2 = this.size();
            Iterator iterator = collection.iterator();
            while (iterator.hasNext()) {
                objectArray[n2] = iterator.next();
                n2++;
            }
            return new PersistentVector(objectArray);
        }
        // Larger results are built by the builder, whose build() decides the type of the returned
        // list.
        PersistentVectorBuilder builder = this.builder();
        builder.addAll(collection);
        return builder.build();
    }
}
