/*
 * Maps ge6 ordinals for switch use: On maps to 1, Off to 2 and Indeterminate to 3, and every other
 * entry stays at 0.
 */
package unnamed;

public abstract class TriStateMapping {
    public static final int[] $SwitchMap$unnamed$ge6;

    static {
        int[] is = new int[ge6.values().length];
        try {
            is[ge6.On.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ge6.Off.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ge6.Indeterminate.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ge6 = is;
    }
}
