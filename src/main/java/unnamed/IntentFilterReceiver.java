/*
 * Final ReceiverBase subclass whose constructor hands both arguments straight to the superclass.
 */
package unnamed;

public final class IntentFilterReceiver extends ReceiverBase {
    public IntentFilterReceiver(Object intent, Object handlerRef) {
        super(intent, handlerRef);
    }
}
