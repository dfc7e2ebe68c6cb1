/*
 * Holds one mutable static slot, placeholder, which starts null.
 */
package unnamed;

public abstract class ShapeDefaults2 {
    public static ma5Holder placeholder;
}
