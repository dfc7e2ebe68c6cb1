/*
 * Maps each ViewVisibilityEvent ordinal to a switch case number, VIEW_APPEAR to 1 and
 * VIEW_DISAPPEAR to 2, leaving every other ordinal 0. Each entry is set inside its own
 * NoSuchFieldError catch, so a missing constant leaves only that slot at 0.
 */
package unnamed;

public abstract class VisibilityEventMap {
    public static final int[] $SwitchMap$unnamed$ViewVisibilityEvent;

    static {
        int[] map = new int[ViewVisibilityEvent.values().length];
        try {
            map[ViewVisibilityEvent.VIEW_APPEAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ViewVisibilityEvent.VIEW_DISAPPEAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ViewVisibilityEvent = map;
    }
}
