/*
 * Abstract base whose clone is the shallow Object.clone copy, and whose equality depends only on
 * the attributes reference's equals.
 */
package unnamed;

public abstract class CloneableAttributes implements Cloneable {
	/**
	 * Starts as the shared sentinel. A clone copies the reference, so the original and the clone
	 * share one attributes object until one is reassigned.
	 */
	public ImageFactory attributes = RejectAllFilter.sentinel;

	@Override
	public final CloneableAttributes clone() {
		try {
			return (CloneableAttributes) super.clone();
		} catch (CloneNotSupportedException e) {
			ExceptionUtil.rethrow(e);
			return null;
		}
	}

	@Override
	public boolean equals(Object other) {
		if ((other instanceof CloneableAttributes)) {
			CloneableAttributes that = (CloneableAttributes) other;
			return attributes.equals(that.attributes);
		}
		return false;
	}
}
