/*
 * Wraps a Comparator and delegates compare, equals, hashCode and toString to it. Two instances are
 * equal exactly when their wrapped comparators are equal, which keeps hashCode consistent with
 * equals.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

import javax.annotation.CheckForNull;

public final class vl0 extends gd4 implements Serializable {
  final Comparator<Object> comparator;

  public vl0(Comparator<Object> comparator) {
    super(0);
    // A null comparator fails here with NullPointerException instead of on the first compare.
    this.comparator = Objects.requireNonNull(comparator);
  }

  @Override
  public int compare(Object a, Object b) {
    return comparator.compare(a, b);
  }

  @Override
  public boolean equals(@CheckForNull Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof vl0) {
      vl0 that = (vl0) object;
      return this.comparator.equals(that.comparator);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return comparator.hashCode();
  }

  @Override
  public String toString() {
    return comparator.toString();
  }

  private static final long serialVersionUID = 0;
}
