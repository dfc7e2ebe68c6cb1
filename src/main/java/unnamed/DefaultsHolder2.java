/*
 * Exposes the shared DefaultInstances singleton as the interface constant DEFAULT.
 */
package unnamed;

public interface DefaultsHolder2 {
    DefaultInstances DEFAULT = DefaultInstances.INSTANCE;
}
