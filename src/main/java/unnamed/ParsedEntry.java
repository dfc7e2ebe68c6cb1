/*
 * Holds a title, a label and an item list with value equality; equals and hashCode both use all
 * three fields through null-safe Objects helpers, so equal entries always hash alike.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class ParsedEntry {
    public String title;
    public String label;
    public List items;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ParsedEntry)) return false;
        ParsedEntry that = (ParsedEntry) o;
        // Items compare element by element through List.equals.
        return Objects.equals(this.title, that.title) && Objects.equals(this.label, that.label) && Objects.equals(this.items, that.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.title, this.label, this.items);
    }
}
