/*
 * Key that is equal only to another TypedKey with equal attributes, hashed by those attributes.
 */
package unnamed;

public final class TypedKey extends CloneableAttributes {
    @Override
    public final boolean equals(Object other) {
        return (other instanceof TypedKey) && super.equals(other);
    }

    @Override
    public final int hashCode() {
        return this.attributes.hashCode();
    }
}
