/*
 * Item that holds its index plus optional float values and ranges, and counts as available while
 * its list still contains it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TrackedItem implements Availability {
	public final List list;
	public final int index;
	public Float firstValue;
	public Float secondValue;
	public RangeInfo firstRange;
	public RangeInfo secondRange;

	public TrackedItem(int i, ArrayList list) {
		this.index = i;
		this.list = list;
		this.firstValue = null;
		this.secondValue = null;
		this.firstRange = null;
		this.secondRange = null;
	}

	@Override
	public final boolean isAvailable() {
		// TrackedItem does not override equals, so contains compares by identity and an
		// equal-looking copy does not count.
		return this.list.contains(this);
	}
}
