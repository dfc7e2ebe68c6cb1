/*
 * Presents a slice [start, end) of an int array as a fixed-size List<Integer> without copying it.
 * get and set go straight to the shared array, so changes show in the array and in every view over
 * it. subList makes a new view over the same array, and only toIntArray copies. Indexes seen by
 * callers are relative to start.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

public class IntArrayView extends AbstractList<Integer> implements RandomAccess, Serializable {
    private static final long serialVersionUID = 0;

    /**
     * Bounds are not checked here; callers keep 0 <= start <= end <= array.length, with end
     * exclusive.
     */
    final int[] array;
    final int start;
    final int end;

    public IntArrayView(int[] array) {
        this(array, 0, array.length);
    }

    public IntArrayView(int[] array, int start, int end) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override
    public int size() {
        return end - start;
    }

    @Override
    public boolean isEmpty() {
        return start == end;
    }

    @Override
    public Integer set(int index, Integer element) {
        Assertions.checkIndex(index, size());
        int oldValue = array[start + index];
        // Unboxing a null element throws NullPointerException before the store, leaving the array
        // unchanged.
        array[start + index] = element;
        return oldValue;
    }

    @Override
    public Integer get(int index) {
        Assertions.checkIndex(index, size());
        return array[start + index];
    }

    @Override
    public boolean contains(@CheckForNull Object target) {
        return indexOf(target) != -1;
    }

    @Override
    public int indexOf(@CheckForNull Object target) {
        // Null or non-Integer targets such as Long give -1; a match is turned back into a view
        // index, so with start 2 a hit at array index 5 returns 3.
        if (target instanceof Integer) {
            int value = (Integer) target;
            for (int i = start; i < end; i++) {
                if (array[i] == value) {
                    return i - start;
                }
            }
        }
        return -1;
    }

    @Override
    public int lastIndexOf(@CheckForNull Object target) {
        if (target instanceof Integer) {
            int value = (Integer) target;
            for (int i = end - 1; i >= start; i--) {
                if (array[i] == value) {
                    return i - start;
                }
            }
        }
        return -1;
    }

    public int[] toIntArray() {
        return Arrays.copyOfRange(array, start, end);
    }

    @Override
    public List<Integer> subList(int from, int to) {
        Assertions.checkRange(from, to, size());
        // An empty range returns the shared immutable empty list rather than a view.
        if (from == to) {
            return Collections.emptyList();
        }
        return new IntArrayView(array, start + from, start + to);
    }

    @Override
    public boolean equals(@CheckForNull Object target) {
        if (target == this) {
            return true;
        }
        // Two views compare element by element whatever their offsets; other lists fall back to
        // AbstractList.equals.
        if (target instanceof IntArrayView) {
            IntArrayView that = (IntArrayView) target;
            int size = size();
            if (that.size() != size) {
                return false;
            }

            for (int i = 0; i < size; ++i) {
                if (array[start + i] != that.array[that.start + i]) {
                    return false;
                }
            }

            return true;
        }
        return super.equals(target);
    }

    @Override
    public int hashCode() {
        // Matches List.hashCode, since Integer.hashCode is the value itself, so equal lists hash
        // alike; [1, 2] gives 31*(31*1+1)+2 = 994.
        int result = 1;
        for (int i = start; i < end; ++i) {
            result = 31 * result + array[i];
        }

        return result;
    }

    @Override
    public String toString() {
        if (isEmpty()) {
            return "[]";
        }
        StringBuilder builder = new StringBuilder(size() * 5);
        builder.append('[').append(array[start]);
        for (int i = start + 1; i < end; i++) {
            builder.append(", ").append(array[i]);
        }
        builder.append(']');
        return builder.toString();
    }
}
