/*
 * Maps each LayoutDirection ordinal to a switch case number: Ltr to 1, Rtl to 2 and other ordinals
 * to 0. A NoSuchFieldError for a missing constant is swallowed, so its entry stays 0.
 */
package unnamed;

public abstract class LayoutDirectionMap
{
    public static final int[] $SwitchMap$unnamed$LayoutDirection;

    static {
        final int[] map = new int[LayoutDirection.values().length];
        try {
            map[LayoutDirection.Ltr.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {
        }
        try {
            map[LayoutDirection.Rtl.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$LayoutDirection = map;
    }
}
