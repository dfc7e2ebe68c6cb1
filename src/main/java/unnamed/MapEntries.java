/*
 * Entry-set view over a BackingMap. Reads, size, iteration and removals go straight to the map, so
 * a change made through either one shows up in the other. Adding entries is not supported, while
 * clear, remove, removeAll and retainAll change the map.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapEntries extends MutableSetBase {
	public final BackingMap backing;

	public MapEntries(BackingMap backingMap) {
		super(0);
		this.backing = backingMap;
	}

	@Override
	public final boolean add(Object obj) {
		// The cast and getClass still reject a non-entry or null argument, with a
		// ClassCastException or a NullPointerException, before the unsupported-operation error is
		// thrown.
		Object entry = (Map.Entry) obj;
		entry.getClass();
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean addAll(Collection collection) {
		collection.getClass();
		throw new UnsupportedOperationException();
	}

	@Override
	public final void clear() {
		this.backing.clear();
	}

	@Override
	public final boolean contains(Object obj) {
		// A non-entry can never be a member, so contains and remove answer false without touching
		// the map.
		if (!(obj instanceof Map.Entry)) {
			return false;
		}
		return this.backing.containsEntry$kotlin_stdlib((Map.Entry) obj);
	}

	@Override
	public final boolean containsAll(Collection collection) {
		collection.getClass();
		return this.backing.containsAllEntries$kotlin_stdlib(collection);
	}

	@Override
	public final int getSize() {
		return this.backing.size();
	}

	@Override
	public final boolean isEmpty() {
		return this.backing.isEmpty();
	}

	@Override
	public final Iterator iterator() {
		return this.backing.entriesIterator$kotlin_stdlib();
	}

	@Override
	public final boolean remove(Object obj) {
		if (!(obj instanceof Map.Entry)) {
			return false;
		}
		return this.backing.removeEntry$kotlin_stdlib((Map.Entry) obj);
	}

	@Override
	public final boolean removeAll(Collection collection) {
		collection.getClass();
		// Mutability is checked before the inherited bulk removal runs, so a read-only map fails
		// before any iteration.
		this.backing.checkIsMutable$kotlin_stdlib();
		return super.removeAll(collection);
	}

	@Override
	public final boolean retainAll(Collection collection) {
		collection.getClass();
		this.backing.checkIsMutable$kotlin_stdlib();
		return super.retainAll(collection);
	}
}
