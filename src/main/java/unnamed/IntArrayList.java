/*
 * A growable list of primitive ints: the first size slots of the backing array hold the elements,
 * the array grows on demand, and removal shifts the later elements down.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayList extends MutableIntList {
   public IntArrayList(int initialCapacity) {
	  int[] initial;
	  if (initialCapacity == 0) {
		 initial = IntArrays.EMPTY;
	  } else {
		 initial = new int[initialCapacity];
	  }

	  this.elements = initial;
   }

   public IntArrayList() {
	  this(16);
   }

   public final void add(int element) {
	  this.ensureCapacity(this.size + 1);
	  int[] elements = this.elements;
	  int size = this.size;
	  elements[size] = element;
	  this.size = size + 1;
   }

   public final void ensureCapacity(int capacity) {
	  int length = this.elements.length;
	  if (length < capacity) {
		 // Grows to the larger of the request and 1.5 times the old length. For example, 16 slots
		 // needing 17 become 24, and starting from the shared empty array the first add gets
		 // exactly 1 slot.
		 this.elements = Arrays.copyOf(this.elements, Math.max(capacity, length * 3 / 2));
	  }

   }

   public final void removeAt(int index) {
	  if (index >= 0) {
		 int size = this.size;
		 if (index < size) {
			if (index != size - 1) {
			   // Only a removal before the last slot needs the tail copied over the gap; removing
			   // the last element just shrinks size.
			   ArraysHelper.copy(index, index + 1, this.elements, this.elements, size);
			}
			--this.size;
			return;
		 }
	  }

	  ErrorLogger.fail("Index must be between 0 and size");
   }

   public final void set(int index, int element) {
	  if (index >= 0 && index < this.size) {
		 this.elements[index] = element;
		 return;
	  }

	  ErrorLogger.fail("Index must be between 0 and size");
   }
}
