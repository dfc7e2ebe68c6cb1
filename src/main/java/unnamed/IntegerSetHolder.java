/*
 * Immutable holder of an l collection of integers taken from a ValueBuilder's value; DEFAULT holds
 * the values 1 and 5.
 */
package unnamed;

import java.util.Objects;

public final class IntegerSetHolder {
  public static final IntegerSetHolder DEFAULT;

  static {
    final ValueBuilder builder = new ValueBuilder(0, false);
    // The constructor casts the builder's value, so it must be an l instance or construction
    // throws.
    builder.value = com.google.common.collect.l.of(Integer.valueOf(1), Integer.valueOf(5));

    DEFAULT = new IntegerSetHolder(builder);
  }

  public IntegerSetHolder(ValueBuilder builder) {
    values = (com.google.common.collect.l) builder.value;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof IntegerSetHolder)) {
      return false;
    }
    return values.equals(((IntegerSetHolder) o).values);
  }

  @Override
  public final int hashCode() {
    // The hash mixes values with fixed filler entries, so equal values always hash alike, which
    // keeps it consistent with equals.
    return Objects.hash(values, null, null, true, true, true, true, true);
  }

  public final com.google.common.collect.l values;
}
