/*
 * Adds nothing to ForwardingBase beyond passing the wrapped target to its constructor.
 */
package unnamed;

public final class ResultWrapper extends ForwardingBase {
    public ResultWrapper(ForwardTarget wrapped) {
        super(wrapped);
    }
}
