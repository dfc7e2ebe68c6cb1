/*
 * Maps each SecureMode ordinal to a switch case number: SecureOff 1, SecureOn 2, Inherit 3; any
 * other slot stays 0.
 */
package unnamed;

public abstract class SecureModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$SecureMode;

    static {
        int[] map = new int[SecureMode.values().length];
        // Each lookup is guarded, so a missing constant leaves its slot at 0.
        try {
            map[SecureMode.SecureOff.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SecureMode.SecureOn.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SecureMode.Inherit.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SecureMode = map;
    }
}
