/*
 * Lookup table from a FocusState ordinal to a switch case number: ActiveParent is 1, Active 2,
 * Captured 3 and Inactive 4, and any other constant gets 0. Each entry is guarded so that a
 * missing constant leaves its slot at 0.
 */
package unnamed;

public abstract class StateSwitchMap2 {
    public static final int[] $SwitchMap$unnamed$FocusState;

    static {
        int[] values = new int[FocusState.values().length];
        try {
            values[FocusState.ActiveParent.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            values[FocusState.Active.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            values[FocusState.Captured.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            values[FocusState.Inactive.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$FocusState = values;
    }
}
