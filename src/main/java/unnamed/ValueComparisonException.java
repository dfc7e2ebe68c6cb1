/*
 * ClassCastException for a value that cannot be compared, keeping that value for callers.
 */
package unnamed;

public class ValueComparisonException extends ClassCastException {

  private static final long serialVersionUID = 0;
  final Object value;

  public ValueComparisonException(Object value) {
    super("Cannot compare value: " + value);
    this.value = value;
  }
}
