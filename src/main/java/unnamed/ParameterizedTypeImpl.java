/*
 * Implements ParameterizedType as an immutable value, so generic types such as a map from String
 * to Integer can be built at runtime. The constructor validates the owner and each type argument
 * and keeps a private copy of the argument array. equals accepts any ParameterizedType and defers
 * to ReflectTypes.typesEqual. hashCode XORs the hashes of the raw type, the arguments and the
 * owner.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
        // An owner must be given exactly when the raw class is nested. Map.Entry therefore needs
        // an owner, and a top-level class with an owner is rejected.
        if ((rawType instanceof Class) && (ownerType == null) != (((Class) rawType).getEnclosingClass() == null)) {
            CoroutineErrors.fail();
            throw null;
        }
        // A null argument throws NullPointerException with the message shown, and each argument is
        // also passed to ReflectTypes.checkTypeArgument.
        for (Type typeArgument : typeArguments) {
            Objects.requireNonNull(typeArgument, "typeArgument == null");
            ReflectTypes.checkTypeArgument(typeArgument);
        }
        this.ownerType = ownerType == null ? null : ownerType;
        this.rawType = rawType == null ? null : rawType;
        // Cloning keeps later writes to the caller's array from changing this type. The getter
        // clones again, so callers can't reach the stored array.
        this.typeArguments = (Type[]) typeArguments.clone();
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ParameterizedType) && ReflectTypes.typesEqual(this, (ParameterizedType) obj);
    }

    @Override
    public final Type[] getActualTypeArguments() {
        return (Type[]) this.typeArguments.clone();
    }

    @Override
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public final Type getRawType() {
        return this.rawType;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.rawType.hashCode() ^ Arrays.hashCode(this.typeArguments);
        Type type = this.ownerType;
        // A null owner contributes 0, so a top-level type hashes from its raw type and arguments
        // alone.
        return hashCode ^ (type != null ? type.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Type[] typeArr = this.typeArguments;
        int length = typeArr.length;
        Type type = this.rawType;
        // With no arguments only the raw name is printed. Otherwise the output reads raw<a, b>,
        // with ", " between the arguments.
        if (length == 0) {
            return ReflectTypes.typeName(type);
        }
        // The capacity allows about 30 characters per name, so two arguments reserve 90.
        StringBuilder sb = new StringBuilder((typeArr.length + 1) * 30);
        sb.append(ReflectTypes.typeName(type));
        sb.append("<");
        sb.append(ReflectTypes.typeName(typeArr[0]));
        for (int i = 1; i < typeArr.length; i++) {
            sb.append(", ");
            sb.append(ReflectTypes.typeName(typeArr[i]));
        }
        sb.append(">");
        return sb.toString();
    }
}
