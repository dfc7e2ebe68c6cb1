/*
 * Maps each LazyMode ordinal to a switch case number from 1 to 3. The array is sized from
 * values(), so any constant not listed keeps 0.
 */
package unnamed;

public abstract class LazyModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$LazyMode;

    static {
        int[] ordinals = new int[LazyMode.values().length];
        // a constant missing at runtime is skipped
        try {
            ordinals[LazyMode.SYNCHRONIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[LazyMode.PUBLICATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[LazyMode.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$LazyMode = ordinals;
    }
}
