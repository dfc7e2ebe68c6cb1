/*
 * Property reference to the value property of a SharedState, whose get calls getValue on the bound
 * receiver.
 */
package unnamed;

public final class ValuePropertyReference2 extends PropertyReference {
    public ValuePropertyReference2(Object obj) {
        super(obj, SharedState.class, "value", "getValue()Ljava/lang/Object;", 0);
    }

    @Override // unnamed.PropertyReference
    public Object get() {
        return ((SharedState) this.receiver).getValue();
    }
}
