/*
 * Implementers must provide d, e and a, while b and c return true unless overridden.
 */
package unnamed;

public interface ue5 {
    float d(float delta);

    Object e(d14 mode, Function2 block, Continuation continuation);

    boolean a();

    default boolean b() {
        return true;
    }

    default boolean c() {
        return true;
    }
}
