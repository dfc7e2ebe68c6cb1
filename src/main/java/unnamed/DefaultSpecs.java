/*
 * Holds one shared ValueNodeFactory, built once in the static initializer.
 */
package unnamed;

public abstract class DefaultSpecs {

  public static final ValueNodeFactory defaultSpec;

  static {
    SpecProvider provider = new SpecProvider(26);
    defaultSpec = new ValueNodeFactory(1, provider);
  }
}
