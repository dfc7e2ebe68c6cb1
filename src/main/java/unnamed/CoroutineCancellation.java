/*
 * A CancellationException that carries an optional PointerResult in a transient field, which is
 * left out of serialization; createCopy makes a new instance that records the original as its
 * cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CoroutineCancellation extends CancellationException  {

    public final transient PointerResult coroutine;


    public CoroutineCancellation(String message, PointerResult coroutine) {
        super(message);
        this.coroutine = coroutine;
    }


    public CoroutineCancellation createCopy() {
        String message = getMessage();

        // A null message becomes empty so the copy always gets a message string, and initCause
        // links the copy back to this exception.
        if (message == null)
            message = "";

        CoroutineCancellation exception = new CoroutineCancellation(message, this.coroutine);
        exception.initCause(this);

        return exception;
    }

    public CoroutineCancellation(String message) {
        this(message, null);
    }
}
