/*
 * Holds six non-final public static drawable ids, and none of their values matches a value in the
 * other R$drawable class.
 */
package com.prinolio.commonui;

public final class R$drawable {
    public static int above_shadow = 2131230839;

    public static int below_shadow = 2131230844;

    public static int heart_off = 2131230863;

    public static int heart_on = 2131230864;

    public static int thumb_off = 2131231318;

    public static int thumb_on = 2131231319;
}
