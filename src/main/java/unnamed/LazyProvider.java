/*
 * Property delegate whose getValue ignores the receiver and returns the value of a LazyHolder
 * built from callback0.
 */
package unnamed;

public final class LazyProvider implements LazyDelegate {
    public final LazyHolder lazyValue;

    public LazyProvider(Callback0 callback0) {
        this.lazyValue = new LazyHolder(callback0, null, 2, null);
    }

    @Override
    public final Object getValue(LazyReceiver thisRef) {
        return this.lazyValue.getValue();
    }
}
