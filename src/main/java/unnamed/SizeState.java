/*
 * Mutable width, height and dirty flag; EMPTY is a shared zero-size instance that is not dirty,
 * though its public fields can still be changed.
 */
package unnamed;

public final class SizeState {
  public static final SizeState EMPTY = new SizeState(0, 0, false);

  public SizeState(int width, int height, boolean dirty) {
    this.dirty = dirty;
    this.width = width;
    this.height = height;
  }

  public SizeState() {}

  public boolean dirty;
  public int width;
  public int height;
}
