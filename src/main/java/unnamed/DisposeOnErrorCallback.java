/*
 * An Invokable that receives a Throwable, disposes the RxJava Disposable it was built with, and
 * returns the shared UnitValue instance. The caller supplies the Disposable and an int kind at
 * construction. Each invoke call disposes that same Disposable, so one instance can take repeated
 * error deliveries; the Disposable contract expects dispose to be idempotent, so later calls have
 * no further effect.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

// Every kind disposes the subscription when an error arrives.
public final class DisposeOnErrorCallback implements Invokable {
    /**
     * Set once at construction; any int is accepted, and values outside 0 to 20 go to the default
     * branch.
     */
    public final int kind;
    /**
     * Final reference to the subscription to cancel; it is never replaced after construction.
     */
    public final Disposable disposable;

    /**
     * The arguments come disposable first, then kind, the reverse of the field order; disposable
     * is not checked here, so a null one only fails when invoke calls dispose on it.
     */
    public DisposeOnErrorCallback(Disposable disposable, int i5) {
        this.kind = i5;
        this.disposable = disposable;
    }

    /**
     * Returns UnitValue.INSTANCE rather than null, so a caller always gets a value back; the
     * argument is only cast and never read further.
     */
    @Override
    public final Object invoke(Object obj) {
        int i5 = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        Disposable disposable = this.disposable;
        switch (i5) {
            case 0:
                // If obj is not a Throwable, the cast throws ClassCastException before dispose
                // runs; a null obj passes the cast, so dispose still happens.
                Throwable th = (Throwable) obj;
                disposable.dispose();
                return unit;
            case 1:
                Throwable th2 = (Throwable) obj;
                disposable.dispose();
                return unit;
            case 2:
                Throwable th3 = (Throwable) obj;
                disposable.dispose();
                return unit;
            case 3:
                Throwable th4 = (Throwable) obj;
                disposable.dispose();
                return unit;
            case 4:
                Throwable th5 = (Throwable) obj;
                disposable.dispose();
                return unit;
            case 5:
                Throwable th6 = (Throwable) obj;
                disposable.dispose();
                return unit;
            case 6:
                Throwable th7 = (Throwable) obj;
                disposable.dispose();
                return unit;
            case 7:
                Throwable th8 = (Throwable) obj;
                disposable.dispose();
                return unit;
            case 8:
                Throwable th9 = (Throwable) obj;
                disposable.dispose();
                return unit;
            case 9:
                Throwable th10 = (Throwable) obj;
                disposable.dispose();
                return unit;
            case 10:
                Throwable th11 = (Throwable) obj;
                disposable.dispose();
                return unit;
            case 11:
                Throwable th12 = (Throwable) obj;
                disposable.dispose();
                return unit;
            case 12:
                Throwable th13 = (Throwable) obj;
                disposable.dispose();
                return unit;
            case 13:
                Throwable th14 = (Throwable) obj;
                disposable.dispose();
                return unit;
            case 14:
                Throwable th15 = (Throwable) obj;
                disposable.dispose();
                return unit;
            case 15:
                Throwable th16 = (Throwable) obj;
                disposable.dispose();
                return unit;
            case 16:
                Throwable th17 = (Throwable) obj;
                disposable.dispose();
                return unit;
            case 17:
                Throwable th18 = (Throwable) obj;
                disposable.dispose();
                return unit;
            case 18:
                Throwable th19 = (Throwable) obj;
                disposable.dispose();
                return unit;
            case 19:
                Throwable th20 = (Throwable) obj;
                disposable.dispose();
                return unit;
            case 20:
                Throwable th21 = (Throwable) obj;
                disposable.dispose();
                return unit;
            // Reached for any kind other than 0 to 20, for example -1 or 21, with the same cast,
            // dispose and return steps.
            default:
                Throwable th22 = (Throwable) obj;
                disposable.dispose();
                return unit;
        }
    }
}
