/*
 * Wraps one ep2 value in a final field set once by the constructor.
 */
package unnamed;

public final class StateHolder4 {
    public final ep2 state;

    public StateHolder4(ep2 state) {
        this.state = state;
    }
}
