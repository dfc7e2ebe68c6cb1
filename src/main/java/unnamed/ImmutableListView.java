/*
 * Read-only collection whose elements come from the abstract get(int) together with size(). The
 * list view built in createAsList delegates get, size and isPartialView back to this object, and
 * copying and iteration both go through asList().
 */
package unnamed;

public abstract class ImmutableListView extends com.google.common.collect.l {
  
  /**
   * Subclasses must accept every index from 0 to size() - 1, since the list view, copying and
   * iteration all read through it.
   */
  public abstract Object get(int index);

  @Override
  public com.google.common.collect.g createAsList() {
    return new com.google.common.collect.g() {
      @Override
      public Object get(int index) {
        return ImmutableListView.this.get(index);
      }

      @Override
      public boolean isPartialView() {
        return ImmutableListView.this.isPartialView();
      }

      @Override
      public int size() {
        return ImmutableListView.this.size();
      }

      @Override
      public Object writeReplace() {
        return super.writeReplace();
      }
    };
  }

  @Override
  public int copyIntoArray(Object[] dst, int dstOffset) {
    return asList().copyIntoArray(dst, dstOffset);
  }

  @Override
  public ReadOnlyIterator iterator() {
    return asList().iterator();
  }

  @Override
  public Object writeReplace() {
    return super.writeReplace();
  }
}
