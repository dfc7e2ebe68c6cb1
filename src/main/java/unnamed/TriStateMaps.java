/*
 * Ordinal lookup for switches over TriState: On maps to 1, Indeterminate to 2 and Off to 3. If a
 * constant is missing at runtime, NoSuchFieldError is caught and its slot stays 0.
 */
package unnamed;

/** Ordinal lookup table used by switches over {@link TriState}. */
public abstract class TriStateMaps {
    public static final int[] $SwitchMap$unnamed$TriState;

    static {
        int[] states = new int[TriState.values().length];
        try {
            states[TriState.On.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            states[TriState.Indeterminate.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            states[TriState.Off.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$TriState = states;
    }
}
