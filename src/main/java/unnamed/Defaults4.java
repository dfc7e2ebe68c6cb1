/*
 * Holds a zero default index and runs InsetsDefaults.defaultInsets.initialize() when this class
 * loads.
 */
package unnamed;

public abstract class Defaults4 {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        InsetsDefaults.defaultInsets.initialize();
    }
}
