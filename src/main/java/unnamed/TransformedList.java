/*
 * Read-through view of another list that maps each element with a Transformer as it is iterated.
 * Size, emptiness and range removal go straight to the backing list, so changes made through
 * either list show in the other. The getClass calls in the constructor throw NullPointerException
 * for a null list or function at construction.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public class TransformedList<F, T> extends AbstractSequentialList<T> implements Serializable {
    private static final long serialVersionUID = 0;
    final List<F> fromList;
    final Transformer function;

    public TransformedList(List list, Transformer function) {
        list.getClass();
        this.fromList = list;
        function.getClass();
        this.function = function;
    }

    @Override
    public boolean isEmpty() {
        return this.fromList.isEmpty();
    }

    @Override
    public ListIterator<T> listIterator(int index) {
        // Wraps the backing iterator opened at the same index, so positions in both lists match
        // one to one.
        return new MappedListIterator(this, this.fromList.listIterator(index), 1);
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        // Clearing the backing sub-list removes those elements from the backing list itself.
        this.fromList.subList(fromIndex, toIndex).clear();
    }

    @Override
    public int size() {
        return this.fromList.size();
    }
}
