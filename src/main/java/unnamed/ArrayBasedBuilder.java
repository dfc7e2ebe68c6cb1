/*
 * Collects objects into a growable Object array, where size counts the filled slots at the front.
 * Each append path first calls ensureCapacity, which swaps in a larger copy when the array is too
 * short or needsCopy is set, then writes at index size and advances it.
 */
package unnamed;

import com.google.common.collect.ImmutableCollection;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class ArrayBasedBuilder extends CollectionBuilder {
    public boolean needsCopy;
    public Object[] elements;
    public int size;

    /**
     * The array starts at exactly the requested length; checkNonnegative is run on it first under
     * the name initialCapacity.
     */
    public ArrayBasedBuilder(int i2) {
        ContentScaleHolder.checkNonnegative(i2, "initialCapacity");
        this.elements = new Object[i2];
        this.size = 0;
    }

    /**
     * Copies the first n entries of the given array after checkElementsNotNull has vetted them, so
     * size grows by exactly n.
     */
    public final void appendArray(int n, Object[] elements) {
        ContextRunner.checkElementsNotNull(n, elements);
        ensureCapacity(n);
        System.arraycopy(elements, 0, this.elements, this.size, n);
        this.size += n;
    }

    public final void appendAll(Iterable iterable) {
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            ensureCapacity(collection.size());
            // An ImmutableCollection writes its elements straight into the array starting at size
            // and returns the new size; other collections only pre-size and then fall through to
            // the loop.
            if (collection instanceof ImmutableCollection) {
                this.size = ((ImmutableCollection) collection).copyIntoArray(this.elements, this.size);
                return;
            }
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            add(it.next());
        }
    }

    // Grows the array when needed, or copies it when it may be shared.
    public final void ensureCapacity(int minCapacity) {
        // The argument is the number of extra slots needed, not a total: the target passed on is
        // size plus that count.
        int newCapacity = CollectionBuilder.expandCapacity(this.elements.length, this.size + minCapacity);
        if (newCapacity > this.elements.length || this.needsCopy) {
            this.elements = Arrays.copyOf(this.elements, newCapacity);
            this.needsCopy = false;
        }
    }

    public final void append(Object element) {
        // getClass makes a null element throw before anything is changed.
        element.getClass();
        ensureCapacity(1);
        Object[] objArr = this.elements;
        int i2 = this.size;
        this.size = i2 + 1;
        objArr[i2] = element;
    }
}
