/*
 * Callback that hands its fixed ActionTarget to an ActionReceiver, through acceptPrimary for code
 * 0 and acceptSecondary for any other code.
 */
package unnamed;

public final class ObserverAction implements Consumer2 {

    public final int action;
    public final ActionTarget target;

    public ObserverAction(final ActionTarget target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void invoke(final Object observer) {
        // The argument must be an ActionReceiver, or a ClassCastException is thrown.
        final var observer2 = (ActionReceiver) observer;
        final var target = this.target;
        switch (action) {
            case 0:
                observer2.acceptPrimary(target);
                return;
            default:
                observer2.acceptSecondary(target);
        }
    }
}
