/*
 * Lookup table from WritingDirection ordinals to switch labels: Ltr maps to 1, Rtl to 2, and every
 * other slot stays 0.
 */
package unnamed;

public abstract class TextDirectionMap {
  public static final int[] $SwitchMap$unnamed$WritingDirection;

  static {
    int[] ordinals = new int[WritingDirection.values().length];
    try {
      ordinals[WritingDirection.Ltr.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[WritingDirection.Rtl.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$unnamed$WritingDirection = ordinals;
  }
}
