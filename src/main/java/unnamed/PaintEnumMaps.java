/*
 * Builds int tables, indexed by enum ordinal, for switches over Paint enums; each listed constant
 * gets a 1-based case number. Every store catches NoSuchFieldError, so a constant missing from the
 * runtime leaves its slot at 0 instead of failing class initialization.
 */
package unnamed;

import android.graphics.Paint;

/** Ordinal lookup tables used by switches over the {@link Paint} enums. */
public abstract class PaintEnumMaps {
    public static final int[] $SwitchMap$android$graphics$Paint$Style;
    public static final int[] $SwitchMap$android$graphics$Paint$Join;

    static {
        int[] styles = new int[Paint.Style.values().length];
        try {
            styles[Paint.Style.STROKE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        int[] caps = new int[Paint.Cap.values().length];
        try {
            caps[Paint.Cap.BUTT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caps[Paint.Cap.ROUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caps[Paint.Cap.SQUARE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$graphics$Paint$Style = caps;
        int[] joins = new int[Paint.Join.values().length];
        try {
            // Join cases map MITER to 1, BEVEL to 2 and ROUND to 3; an entry of 0 sends a switch
            // to its default branch.
            joins[Paint.Join.MITER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            joins[Paint.Join.BEVEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            joins[Paint.Join.ROUND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$graphics$Paint$Join = joins;
    }
}
