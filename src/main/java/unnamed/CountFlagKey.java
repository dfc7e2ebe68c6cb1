/*
 * Immutable key pairing an int count with a boolean flag; equals and hashCode both use exactly
 * these two fields, so equal keys always hash alike.
 */
package unnamed;

public final class CountFlagKey {
    public final int count;
    public final boolean enabled;

    public CountFlagKey(int i, boolean z) {
        this.count = i;
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CountFlagKey.class != obj.getClass()) {
            return false;
        }
        CountFlagKey countFlagKey = (CountFlagKey) obj;
        return this.count == countFlagKey.count && this.enabled == countFlagKey.enabled;
    }

    public final int hashCode() {
        // Example: count 3 with enabled true gives 3 * 31 + 1 = 94; a large count makes the
        // product wrap around without error.
        return (this.count * 31) + (this.enabled ? 1 : 0);
    }
}
