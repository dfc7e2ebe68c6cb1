/*
 * Value kinds. isList is true only for VECTOR and PACKED_VECTOR, and false for SCALAR and MAP.
 */
package unnamed;

public enum CollectionKind {
    SCALAR(false),
    VECTOR(true),
    PACKED_VECTOR(true),
    MAP(false);

    private final boolean isList;

    CollectionKind(boolean isList) {
        this.isList = isList;
    }

    public boolean isList() {
        return isList;
    }
}
