/*
 * Builds its StyleConfig values once at class load; CONTENT uses SecondStyle with the flag false.
 */
package unnamed;

public abstract class TransitionSpecs {
    public static final StyleConfig CONTENT;

    static {
        new StyleConfig(FirstStyle.INSTANCE, 657782987, false);
        CONTENT = new StyleConfig(SecondStyle.INSTANCE, -1270442071, false);
    }
}
