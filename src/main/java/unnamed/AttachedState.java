/*
 * Value type with no instance fields. equals accepts any other AttachedState by comparing the
 * shared Theme.alignment, hashCode mixes only constants so every instance hashes alike, and
 * toString reports alwaysMinimize=false with Theme.alignment for both alignments.
 */
package unnamed;

public final class AttachedState {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttachedState)) {
            return false;
        }
        if (Theme.alignment.equals(Theme.alignment) && Theme.alignment.equals(Theme.alignment)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(-1.0f) + UrlBuilder.mixHash(-1.0f, Boolean.hashCode(false) * 31, 31);
    }

    @Override
    public final String toString() {
        return "Attached(alwaysMinimize=false, minimizedAlignment=" + Theme.alignment + ", expandedAlignment=" + Theme.alignment + ")";
    }
}
