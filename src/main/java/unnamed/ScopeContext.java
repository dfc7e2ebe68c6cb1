package unnamed;

/**
 * Adapts a Scope to CoroutineScopeHolder by keeping it in delegate.
 */
public final class ScopeContext implements CoroutineScopeHolder {
    public final Scope delegate;

    public ScopeContext(Scope delegate) {
        this.delegate = delegate;
    }
}
