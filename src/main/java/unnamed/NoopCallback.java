/*
 * Shared stateless Action singleton with no members of its own.
 */
package unnamed;

public final class NoopCallback implements Action {
    public static final NoopCallback INSTANCE = new NoopCallback();
}
