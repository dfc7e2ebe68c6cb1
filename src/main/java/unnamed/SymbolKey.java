/*
 * Builds a value key from an id and three strings: package name, name and suffix. Equality
 * requires all four to match. toString gives package.name plus suffix followed by the id in
 * parentheses; for example, "a", "b", "c" and 3 give "a.bc (3)".
 */
package unnamed;

public final class SymbolKey {
    public final int id;
    public final String name;
    public final String packageName;
    public final String suffix;

    public SymbolKey(int id, String packageName, String name, String suffix) {
        this.id = id;
        this.packageName = packageName;
        this.name = name;
        this.suffix = suffix;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SymbolKey) {
            SymbolKey other = (SymbolKey) obj;
            // All three strings must be non-null here and in hashCode and toString, since methods
            // are called on them.
            if (this.id == other.id && this.packageName.equals(other.packageName) && this.name.equals(other.name) && this.suffix.equals(other.suffix)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // The package and name hashes are multiplied, so swapping those two strings gives the same
        // hash; equals still tells such keys apart.
        return this.suffix.hashCode() * (this.name.hashCode() * this.packageName.hashCode()) + this.id;
    }

    public final String toString() {
        return new StringBuffer().append(this.packageName).append('.').append(this.name).append(this.suffix).append(" (").append(this.id).append(')').toString();
    }
}
