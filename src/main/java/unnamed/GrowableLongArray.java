/*
 * Growable long buffer: ensureCapacity enlarges the backing array, and build wraps the first size
 * entries in a LongArrayView, or returns LongArrayView.b when size is 0.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableLongArray {
	public long[] data;
	public int size;

	public GrowableLongArray(int initialCapacity) {
		size = 0;
		data = new long[initialCapacity];
	}

	public final LongArrayView build() {
		int sz = this.size;
		return (sz == 0)
				? LongArrayView.b
				: new LongArrayView(this.data, 0, sz, null);
	}

	public final void ensureCapacity(int additional) {
		int needed = size + additional;
		long[] arr = this.data;

		if (needed <= arr.length) {
			return;
		}

		int current = arr.length;
		// A negative sum means size + additional overflowed int.
		if (needed < 0) {
			Preconditions.e("cannot store more than MAX_VALUE elements");
			return;
		}

		// Grows by half plus one, else to twice Integer.highestOneBit(needed - 1): length 4
		// needing 10 gives 7, too small, so 8 doubled to 16.
		int grown = current + (current >> 1) + 1;
		if (grown < needed) {
			int pow = Integer.highestOneBit(needed - 1);
			grown = pow << 1;
		}

		if (grown < 0) {
			grown = Integer.MAX_VALUE;
		}

		this.data = Arrays.copyOf(arr, grown);
	}
}
