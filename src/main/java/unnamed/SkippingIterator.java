/*
 * Iterator with two modes. Mode 0 drops the first count elements of a source and then yields the
 * rest; mode 1 pairs each element with its running index. Removal is never allowed.
 */
package unnamed;

import java.util.Iterator;

public final class SkippingIterator implements Iterator, ReadOnlyMarker {
	public final int id;
	public final Iterator iterator;
	public int count;

	public SkippingIterator(ValueHolder holder) {
		this.id = 1;
		this.iterator = ((Iterable) ((ValueHolder) holder.value).value).iterator();
		this.count = 0;
	}

	public SkippingIterator(SkippingSequence sequence) {
		this.id = 0;
		this.iterator = sequence.source.iterator();
		this.count = sequence.count;
	}

	@Override
	public final boolean hasNext() {
		int i = this.id;
		Iterator it = this.iterator;
		switch (i) {
			case 0:
				// skip the leading elements first
				while (this.count > 0 && it.hasNext()) {
					it.next();
					this.count--;
				}
				return it.hasNext();
			default:
				return it.hasNext();
		}
	}

	@Override
	public final Object next() {
		Object next;
		int i = this.id;
		Iterator it = this.iterator;
		switch (i) {
			case 0:
				while (this.count > 0 && it.hasNext()) {
					it.next();
					this.count--;
				}
				return it.next();
			default:
				int index = this.count;
				this.count = index + 1;
				// The index turns negative only after the int counter overflows past
				// Integer.MAX_VALUE, and that case is reported instead of emitting a negative
				// index.
				if (index < 0) {
					CollectionChecks.indexOverflow();
					throw null;
				}
				next = it.next();
				return new EmitPayload(index, next);
		}
	}

	@Override
	public final void remove() {
		switch (this.id) {
			case 0:
				throw new UnsupportedOperationException("Operation is not supported for read-only collection");
			default:
				throw new UnsupportedOperationException("Operation is not supported for read-only collection");
		}
	}
}
