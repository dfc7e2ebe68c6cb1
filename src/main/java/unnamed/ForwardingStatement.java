/*
 * Wraps another eb5 and passes every call through unchanged, with two exceptions. close does not
 * close the delegate; it calls reset and then j on it. p rejects a null string before forwarding.
 */
package unnamed;

public final class ForwardingStatement implements eb5 {
    public final eb5 delegate;

    public ForwardingStatement(eb5 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void b(int index, long value) {
        this.delegate.b(index, value);
    }

    @Override
    public final void c(int index, byte[] value) {
        this.delegate.c(index, value);
    }

    /**
     * The delegate never receives close from this wrapper; only reset followed by j reach it.
     */
    @Override
    public final void close() {
        eb5 delegate = this.delegate;
        delegate.reset();
        delegate.j();
    }

    @Override
    public final void d(int index) {
        this.delegate.d(index);
    }

    @Override
    public final byte[] getBlob(int index) {
        return this.delegate.getBlob(index);
    }

    @Override
    public final int getColumnCount() {
        return this.delegate.getColumnCount();
    }

    @Override
    public final String getColumnName(int index) {
        return this.delegate.getColumnName(index);
    }

    @Override
    public final long getLong(int index) {
        return this.delegate.getLong(index);
    }

    @Override
    public final boolean isNull(int index) {
        return this.delegate.isNull(index);
    }

    @Override
    public final void j() {
        this.delegate.j();
    }

    @Override
    public final void p(int index, String value) {
        // getClass throws NullPointerException on a null value, so a null string never reaches the
        // delegate.
        value.getClass();
        this.delegate.p(index, value);
    }

    @Override
    public final boolean r() {
        return this.delegate.r();
    }

    @Override
    public final void reset() {
        this.delegate.reset();
    }

    @Override
    public final String w(int index) {
        return this.delegate.w(index);
    }

    @Override
    public final boolean y() {
        return this.delegate.y();
    }
}
