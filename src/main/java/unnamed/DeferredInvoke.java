/*
 * Zero-argument callback carrying two ints: kind 0 passes row * 3 + column to a one-argument
 * function and returns Unit, e.g. row 1 and column 2 give 5. Any other kind returns the result of
 * ReaderRunnable.b called with the Http2Connection target and both ints.
 */
package unnamed;

import okhttp3.internal.http2.Http2Connection;

public final class DeferredInvoke implements Function0 {
    public final int kind;
    public final Object target;
    public final int row;
    public final int column;

    /**
     * The parameter order is row, column, kind, then target.
     */
    public DeferredInvoke(int i, int i2, int i3, Object obj) {
        this.kind = i3;
        this.target = obj;
        this.row = i;
        this.column = i2;
    }

    @Override 
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(Integer.valueOf((this.row * 3) + this.column));
                return Unit.INSTANCE;
            default:
                return Http2Connection.ReaderRunnable.b((Http2Connection) this.target, this.row, this.column);
        }
    }
}
