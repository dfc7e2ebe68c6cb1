/*
 * Describes a mutable property by owner class, name and signature, with constructors for unbound
 * and bound receivers. Its get and set methods end in a thrown NullPointerException and never
 * return a value.
 */
package unnamed;

public class MutablePropertyReference extends PropertyReferenceBase {
    public MutablePropertyReference(PropertyOwner owner, String name, String signature) {
        // Owner must implement TargetClassProvider. The last argument is 1 when the owner is not a
        // MutableMarker and 0 when it is.
        super(CallableReference.NO_RECEIVER, ((TargetClassProvider) owner).getTargetClass(), name, signature, !(owner instanceof MutableMarker) ? 1 : 0);
    }

    @Override
    public Object get(Object receiver) {
        getGetter();
        throw null;
    }

    @Override
    public void set(Object receiver, Object value) {
        getSetter_2();
        throw null;
    }

    public MutablePropertyReference(Class owner, String name, String signature, int flags) {
        super(CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    public MutablePropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
