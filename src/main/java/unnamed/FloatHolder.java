/*
 * Mutable box holding one Float, which may be null, through a public field.
 */
package unnamed;

public final class FloatHolder {
    public Float value;
}
