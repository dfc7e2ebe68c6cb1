/*
 * Provides an x52 callback that takes a Throwable, disposes the RxJava Disposable it was built
 * with, and returns sk6.a. The index chosen at construction picks a switch case, but every case,
 * including default, does the same work, so the index changes no behaviour.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

public final class DisposeOnError implements x52 {
    /**
     * Selects a switch case in invoke; values 0 to 28 have their own case and any other value,
     * negative included, reaches default.
     */
    public final int index;
    /**
     * invoke disposes it on every call, with no guard against repeated calls.
     */
    public final Disposable disposable;

    /**
     * Argument order is disposable then index; both fields are final and set once here.
     */
    public DisposeOnError(Disposable disposable, int index) {
        this.index = index;
        this.disposable = disposable;
    }

    /**
     * Treats obj as the error that triggered the callback; it is cast but never read, so only its
     * type matters.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        // sk6.a is returned from every branch, so callers get the same value whatever the index.
        sk6 unit = sk6.a;
        Disposable disposable = this.disposable;
        switch (i) {
            case 0: {
                // The cast throws ClassCastException when obj is a non-Throwable object; a null
                // obj passes the cast and the disposable is still disposed.
                Throwable error = (Throwable) obj;
                // Disposal happens before returning, so the Disposable is already released when
                // the callback completes.
                disposable.dispose();
                return unit;
            }
            case 1: {
                Throwable it = (Throwable) obj;
                disposable.dispose();
                return unit;
            }
            case 2: {
                Throwable error = (Throwable) obj;
                disposable.dispose();
                return unit;
            }
            case 3: {
                Throwable error = (Throwable) obj;
                disposable.dispose();
                return unit;
            }
            case 4: {
                Throwable error = (Throwable) obj;
                disposable.dispose();
                return unit;
            }
            case 5: {
                Throwable error = (Throwable) obj;
                disposable.dispose();
                return unit;
            }
            case 6: {
                Throwable error = (Throwable) obj;
                disposable.dispose();
                return unit;
            }
            case 7: {
                Throwable error = (Throwable) obj;
                disposable.dispose();
                return unit;
            }
            case 8: {
                Throwable error = (Throwable) obj;
                disposable.dispose();
                return unit;
            }
            case 9: {
                Throwable it = (Throwable) obj;
                disposable.dispose();
                return unit;
            }
            case 10: {
                Throwable error = (Throwable) obj;
                disposable.dispose();
                return unit;
            }
            case 11: {
                Throwable error = (Throwable) obj;
                disposable.dispose();
                return unit;
            }
            case 12: {
                Throwable it = (Throwable) obj;
                disposable.dispose();
                return unit;
            }
            case 13: {
                Throwable it = (Throwable) obj;
                disposable.dispose();
                return unit;
            }
            case 14: {
                Throwable error = (Throwable) obj;
                disposable.dispose();
                return unit;
            }
            case 15: {
                Throwable error = (Throwable) obj;
                disposable.dispose();
                return unit;
            }
            case 16: {
                Throwable it = (Throwable) obj;
                disposable.dispose();
                return unit;
            }
            case 17: {
                Throwable error = (Throwable) obj;
                disposable.dispose();
                return unit;
            }
            case 18: {
                Throwable it = (Throwable) obj;
                disposable.dispose();
                return unit;
            }
            case 19: {
                Throwable error = (Throwable) obj;
                disposable.dispose();
                return unit;
            }
            case 20: {
                Throwable it = (Throwable) obj;
                disposable.dispose();
                return unit;
            }
            case 21: {
                Throwable it = (Throwable) obj;
                disposable.dispose();
                return unit;
            }
            case 22: {
                Throwable it = (Throwable) obj;
                disposable.dispose();
                return unit;
            }
            case 23: {
                Throwable it = (Throwable) obj;
                disposable.dispose();
                return unit;
            }
            case 24: {
                Throwable error = (Throwable) obj;
                disposable.dispose();
                return unit;
            }
            case 25: {
                Throwable it = (Throwable) obj;
                disposable.dispose();
                return unit;
            }
            case 26: {
                Throwable e = (Throwable) obj;
                disposable.dispose();
                return unit;
            }
            case 27: {
                Throwable error = (Throwable) obj;
                disposable.dispose();
                return unit;
            }
            case 28: {
                Throwable error = (Throwable) obj;
                disposable.dispose();
                return unit;
            }
            // Indices outside 0 to 28 land here and behave exactly like the numbered cases.
            default: {
                // Same cast rule as case 0: null is accepted, while other non-Throwable values
                // throw before dispose runs.
                Throwable it = (Throwable) obj;
                disposable.dispose();
                return unit;
            }
        }
    }
}
