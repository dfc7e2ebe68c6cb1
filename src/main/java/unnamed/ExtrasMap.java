/*
 * Abstract key-value holder whose equality, hash and string form come only from its
 * insertion-ordered extras map; each subclass defines how get looks up a key.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class ExtrasMap {

    public final LinkedHashMap extras = new LinkedHashMap<>();

    @Override
    public final boolean equals(final Object o) {
        // Any two ExtrasMap subclasses with equal maps count as equal, whatever their concrete
        // types.
        return o instanceof ExtrasMap && this.extras.equals(((ExtrasMap) o).extras);
    }

    @Override
    public final int hashCode() {
        return this.extras.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder append = new StringBuilder();
        append.append("CreationExtras(extras=");
        append.append(this.extras);
        append.append(')');
        return append.toString();
    }

    public abstract Object get(ExtraKey key);
}
