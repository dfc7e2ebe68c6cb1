/*
 * Builds an ordinal-indexed table giving On 1, Off 2 and Indeterminate 3 for switches over
 * ToggleState; ordinals without an entry stay 0.
 */
package unnamed;

public abstract class StateSwitchMap
{
    public static final int[] $SwitchMap$unnamed$ToggleState;
    
    static {
        final int[] mapping = new int[ToggleState.values().length];
        // Separate try blocks let one missing constant leave only its own slot at 0.
        try {
            mapping[ToggleState.On.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ToggleState.Off.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ToggleState.Indeterminate.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ToggleState = mapping;
    }
}
