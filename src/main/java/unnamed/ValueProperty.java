/*
 * Property reference whose get reads getValue from the SharedState held as its receiver.
 */
package unnamed;

public final class ValueProperty extends ix4 {
    public ValueProperty(Object obj) {
        super(obj, SharedState.class, "value", "getValue()Ljava/lang/Object;", 0);
    }

    @Override
    public Object get() {
        return ((SharedState) this.receiver).getValue();
    }
}
