/*
 * Singleton qt2 whose p always answers false and whose w always throws IllegalStateException.
 */
package unnamed;

public final class EmptyState extends qt2 {
    public static final EmptyState INSTANCE = new EmptyState();

    @Override
    public final boolean p(rx4 value) { return false; }

    @Override
    public final Object w() {
        throw new IllegalStateException("");
    }
}
