/*
 * CompositionException subtype carrying one fixed message; takes no arguments.
 */
package unnamed;

public final class ScopeLeftCompositionException extends CompositionException {
    public ScopeLeftCompositionException() {
        super("The coroutine scope left the composition");
    }
}
