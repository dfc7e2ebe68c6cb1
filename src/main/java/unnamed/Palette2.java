/*
 * Builds a StyleConfig once at class load from PaletteLambdas.first and a fixed integer, and
 * exposes it as palette.
 */
package unnamed;

public abstract class Palette2 {

    public static final StyleConfig palette;

    static {
        final PaletteLambdas primary = PaletteLambdas.first;
        palette = new StyleConfig(primary, 1121996006, false);
        final PaletteLambdas secondary = PaletteLambdas.second;
        final var secondaryConfig = new StyleConfig(secondary, 1716959002, false);
    }
}
