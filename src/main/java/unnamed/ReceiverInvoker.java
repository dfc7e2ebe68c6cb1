/*
 * Bound function that adds each PendingItem it receives to the receiver ItemCollection, discards
 * the boolean from add, and returns the unit value.
 */
package unnamed;

public final class ReceiverInvoker extends BoundReference implements UnaryFunction {

    public ReceiverInvoker(Object receiver) {
        super(1, receiver, ItemCollection.class, "add", "add(Ljava/lang/Object;)Z", 8);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((PendingItem) obj);
        return UnitValue.INSTANCE;
    }

    public final void invoke(PendingItem item) {
        ((ItemCollection) this.receiver).add(item);
    }
}
