/*
 * Weak key reference whose getValue ignores the key and always returns the shared
 * HashConfigFactory.VALUE.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public class ValueReference extends WeakKeyReference {
	public ValueReference(
		ReferenceQueue referenceQueue,
		Object keyPart,
		int hash) {
		super(referenceQueue, keyPart, hash);
	}
	public Object getValue() {
		return HashConfigFactory.VALUE;
	}
}
