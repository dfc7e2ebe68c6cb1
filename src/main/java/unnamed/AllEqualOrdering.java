/*
 * Ordering under which every pair of elements compares equal, so sorting keeps the input order. As
 * a result, sortedCopy and immutableSortedCopy only copy their input, reverse returns the same
 * object, and deserialization resolves to the shared INSTANCE.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.annotation.CheckForNull;

/** An ordering that treats all elements as equal. */
public final class AllEqualOrdering extends Ordering implements Serializable {
  static final AllEqualOrdering INSTANCE = new AllEqualOrdering();

  @Override
  public int compare(@CheckForNull Object left, @CheckForNull Object right) {
    return 0;
  }

  @Override
  public <E> List<E> sortedCopy(Iterable<E> iterable) {
    // A Collection is copied in one step; any other iterable is drained through its iterator.
    if (iterable instanceof Collection) {
      return new ArrayList<E>((Collection) iterable);
    }
    return ComposableLambdaKt.newArrayList(iterable.iterator());
  }

  @Override
  public <E> com.google.common.collect.ImmutableList<E> immutableSortedCopy(Iterable<E> iterable) {
    return com.google.common.collect.ImmutableList.copyOf(iterable);
  }

  @Override
  public <S> Ordering reverse() {
    // Reversing an order in which everything is equal changes nothing, so this object serves as
    // its own reverse.
    return this;
  }

  // keeps the singleton on deserialization
  private Object readResolve() {
    return INSTANCE;
  }

  @Override
  public String toString() {
    return "Ordering.allEqual()";
  }

  public AllEqualOrdering() {
    super(0);
  }

  private static final long serialVersionUID = 0L;
}
