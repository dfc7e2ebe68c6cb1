/*
 * Lookup key pairing a type id with a reflected method, which is made accessible when the key is
 * built.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodKey {

    public final int typeId;
    public final Method method;

    public MethodKey(int typeId, Method method) {
        this.typeId = typeId;
        this.method = method;
        // Later reflective calls can then skip Java access checks; the call throws if the runtime
        // refuses access.
        this.method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MethodKey) {
            MethodKey methodKey = (MethodKey) obj;
            // Only the method name is compared, so overloads with the same name and type id are
            // equal keys; hashCode uses the same two parts.
            return typeId == methodKey.typeId && method.getName().equals(methodKey.method.getName());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (typeId * 31) + method.getName().hashCode();
    }

}
