/*
 * Reference entry with a volatile value slot that getValue returns and that is null until
 * assigned; the queue, object and number all go to WeakKeyReference.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public class ValueWeakRef extends WeakKeyReference {
  public volatile Object value = null;

  public ValueWeakRef(final ReferenceQueue referenceQueue, final Object o, final int n) {
    super(referenceQueue, o, n);
  }

  @Override
  public final Object getValue() {
    return this.value;
  }
}
