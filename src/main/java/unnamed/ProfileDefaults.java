/*
 * Three shared static providers, each built once at class load from a fixed integer.
 */
package unnamed;

public final class ProfileDefaults {
    public static final SlotFactory slotFactory = new SlotFactory(27);

    public static final Theme colorProvider = new Theme(28);

    public static final ShapeProvider shapeProvider = new ShapeProvider(28);
}
