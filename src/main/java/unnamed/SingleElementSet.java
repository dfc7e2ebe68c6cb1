/*
 * Set holding exactly one non-null element, built on com.google.common.collect.l. Every query
 * answers from that one field: size is 1, contains uses equals, iteration yields the element once,
 * and asList, copyIntoArray and toString each present it as a one-item sequence.
 */
package unnamed;

import javax.annotation.CheckForNull;

public final class SingleElementSet extends com.google.common.collect.l {
  final transient Object element;

  public SingleElementSet(Object element) {
    // Throws NullPointerException on null, so the other methods can use element without checks.
    element.getClass();
    this.element = element;
  }

  @Override
  public int size() {
    return 1;
  }

  @Override
  public boolean contains(@CheckForNull Object target) {
    return element.equals(target);
  }

  @Override
  public zk6 iterator() {
    Object element = this.element;
    return new SingleValueIterator(element);
  }

  @Override
  public Object writeReplace() {
    return super.writeReplace();
  }

  @Override
  public boolean isPartialView() {
    return false;
  }

  /**
   * Writes the element at offset and returns the next free index, so offset 4 returns 5.
   */
  @Override
  public int copyIntoArray(Object[] dst, int offset) {
    dst[offset] = element;
    return offset + 1;
  }

  @Override
  public com.google.common.collect.g asList() {
    return com.google.common.collect.g.of(element);
  }

  /**
   * Equals the element's own hash, which matches the Set rule that a set's hash is the sum of its
   * elements' hashes.
   */
  @Override
  public final int hashCode() {
    return element.hashCode();
  }

  @Override
  public String toString() {
    return '[' + element.toString() + ']';
  }
}
