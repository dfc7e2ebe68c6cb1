/*
 * Value object pairing transformed text with its offset mapper, with equality, hashing and
 * toString built from both fields.
 */
package unnamed;

public final class TransformedText {
    public final SelectionResult text;
    public final OffsetMapper offsetMapping;

    public TransformedText(SelectionResult text, OffsetMapper offsetMapping) {
        this.text = text;
        this.offsetMapping = offsetMapping;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransformedText)) {
            return false;
        }
        TransformedText other = (TransformedText) obj;

        // offsetMapping.equals is called directly, so a null mapper on this side throws.
        return ComposeKt.areEqual(this.text, other.text) && this.offsetMapping.equals(other.offsetMapping);
    }

    public final int hashCode() {
        int i = this.text.hashCode() * 31;
        // Combines the hashes as hash(text) * 31 + hash(offsetMapping); a null text or mapper
        // throws here.
        return this.offsetMapping.hashCode() + i;
    }

    public final String toString() {
        String str = "TransformedText(text=" + this.text + ", ";

        return str + "offsetMapping=" + this.offsetMapping + ")";
    }
}
