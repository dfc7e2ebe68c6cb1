/*
 * Vector that adds an enumeration with early exit and makes subList return an independent copy
 * instead of a view. Both methods hold the vector's monitor, so they read a consistent element
 * array and count.
 */
package unnamed;

import java.util.Arrays;
import java.util.Vector;

public class SnapshotVector<E> extends Vector<E> {
    public SnapshotVector() {
    }

    public SnapshotVector(int i, int i2) {
        super(i, i2);
    }

    /**
     * Visits elements in index order while holding the lock. A callback returning true stops the
     * walk, and a null callback does nothing. Synchronized Vector operations from other threads
     * wait until the walk ends.
     */
    public synchronized void enumerateObjects(EnumeratorCallback enumeratorCallback) {
        if (enumeratorCallback == null) {
            return;
        }
        Object[] elementData = this.elementData;
        int elementCount = this.elementCount;
        for (int i = 0; i < elementCount; i++) {
            if (enumeratorCallback.onObject(elementData[i])) {
                return;
            }
        }
    }

    // Returns a copy of the elements from fromIndex (inclusive) to toIndex (exclusive).
    @Override
    public SnapshotVector<E> subList(int fromIndex, int toIndex) {
        SnapshotVector<E> copySnapshotVector;
        synchronized (this) {
            // The bounds follow List.subList. With size 5, (0,5) and (2,2) are allowed, and (2,2)
            // gives an empty copy; (3,2) and (0,6) throw.
            if (fromIndex < 0 || toIndex > this.elementCount || fromIndex > toIndex) {
                throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex);
            }
            copySnapshotVector = new SnapshotVector<>();
            Class<?> elementDataClass = this.elementData.getClass();
            Object[] elementData = this.elementData;
            // If the backing array's runtime type is not Object[], it is copied into a new
            // Object[] so the copy can hold any element. The count is the copied length, which is
            // also toIndex minus fromIndex.
            if (elementDataClass != Object[].class) {
                copySnapshotVector.elementData = Arrays.copyOfRange(elementData, fromIndex, toIndex, Object[].class);
                copySnapshotVector.elementCount = copySnapshotVector.elementData.length;
            } else {
                copySnapshotVector.elementData = Arrays.copyOfRange(elementData, fromIndex, toIndex);
                copySnapshotVector.elementCount = toIndex - fromIndex;
            }
        }
        return copySnapshotVector;
    }
}
