/*
 * The base for references to a mutable property. Subclasses implement get and set, and invoke
 * reads through get. Getter, setter and delegate lookups are forwarded to the result of
 * getReflected, cast to this type. computeReflected returns this instance itself.
 */
package unnamed;

public abstract class MutablePropertyAccessor extends PropertyReferenceBase implements MutableValueProperty {
    public abstract Object get();

    @Override
    public PropertyGetter getGetter() {
        return ((MutablePropertyAccessor) getReflected()).getGetter();
    }

    public PropertySetter getSetter_2() {
        return ((MutablePropertyAccessor) getReflected()).getSetter_2();
    }

    public abstract void set(Object value);

    public MutablePropertyAccessor() {
    }

    public MutablePropertyAccessor(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    public MutablePropertyAccessor(Object receiver) {
        super(receiver);
    }

    @Override
    public ReflectedCallable computeReflected() {
        ClassRef.INSTANCE.getClass();
        return this;
    }

    @Override
    public Object getDelegate() {
        return ((MutablePropertyAccessor) getReflected()).getDelegate();
    }

    @Override
    public ValueGetter getGetter_2() {
        // getGetter_2 and getSetter call the forwarding accessors and then always return null.
        getGetter();
        return null;
    }

    @Override
    public ValueSetter getSetter() {
        getSetter_2();
        return null;
    }

    @Override
    public Object invoke() {
        return get();
    }
}
