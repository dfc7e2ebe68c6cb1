/*
 * Holds one shared constant, DEFAULT_STYLE, set to jl4.d.
 */
package unnamed;

public abstract class Defaults2 {
    public static final jl4 DEFAULT_STYLE = jl4.d;
}
