/*
 * Creates one shared ValueNodeFactory at class load, from argument 0 and
 * TransitionDefaults.DEFAULT.
 */
package unnamed;

public abstract class TransitionHolder {
    public static final ValueNodeFactory transition;

    static {
        TransitionDefaults defaults = TransitionDefaults.DEFAULT;
        transition = new ValueNodeFactory(0, defaults);
    }
}
