/*
 * A CharacterIterator over the first end characters of a CharSequence, indexed from 0, that
 * returns 65535 (CharacterIterator.DONE) when reading or moving past either edge.
 */
package unnamed;

import java.text.CharacterIterator;

public final class TextCharIterator implements CharacterIterator {
	public final CharSequence text;
	public final int end;
	public int position;

	/** Creates a character iterator that works directly on a character sequence. */
	public TextCharIterator(CharSequence text, int end) {
		super();
		this.text = text;
		// position stays within 0..end; the caller must keep end within text's length, since
		// charAt is called with indices up to end - 1.
		this.end = end;
		this.position = 0;
	}
	public final Object clone() {
		try {
			final Object obj2 = super.clone();
			return obj2;
		} catch (CloneNotSupportedException unused) {
			throw new InternalError();
		}
	}
	public final char current() {
		final int position = 65535;
		final int position2 = this.position;
		// At end there is no character, so DONE is returned.
		if (position2 == this.end) {
			return position;
		}
		return this.text.charAt(position2);
	}
	public final char first() {
		this.position = 0;
		return this.current();
	}
	public final int getBeginIndex() {
		return 0;
	}
	public final int getEndIndex() {
		return this.end;
	}
	public final int getIndex() {
		return this.position;
	}
	public final char last() {
		final int i = this.end;
		// For an empty range, position is set to 0 and DONE is returned.
		if (i == 0) {
			this.position = i;
			return 65535;
		}
		final int index = i + -1;
		this.position = index;
		return this.text.charAt(index);
	}
	public final char next() {
		int i = this.position + 1;
		this.position = i;
		if (i >= this.end) {
			// next clamps to end, so repeated calls keep returning DONE without overrunning.
			this.position = this.end;
			return 65535;
		}
		return this.text.charAt(i);
	}
	public final char previous() {
		int i = this.position;
		// At the start, previous returns DONE and leaves position at 0.
		if (i <= 0) {
			return 65535;
		}
		i += -1;
		this.position = i;
		return this.text.charAt(i);
	}
	public final char setIndex(int position) {
		final int al = this.end;
		// end itself is a valid index; for example, with end 4, setIndex(4) succeeds and returns
		// DONE.
		if (position <= al && 0 <= position) {
			this.position = position;
			return this.current();
		}
		ArgumentErrors.raise("invalid position");
		return 0;
	}
}
