/*
 * Holds one shared ValueNodeFactory, built once at class load.
 */
package unnamed;

public abstract class SpringDefaults {
    public static final ValueNodeFactory SPRING_DEFAULT = new ValueNodeFactory(0, new ValueNodeInit(8));
}
