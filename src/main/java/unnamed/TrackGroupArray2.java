/*
 * An immutable, ordered collection of nf6 groups, copied into an ImmutableList at construction.
 * Duplicate groups are reported through r37.R but not rejected, so the array keeps them. Equality
 * compares the length and the list, and hashCode is computed once and then cached.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class TrackGroupArray2 {
    public static final String FIELD_INDEX_KEY;
    /**
     * A shared instance with no groups.
     */
    public static final TrackGroupArray2 EMPTY = new TrackGroupArray2(new nf6[0]);
    public final int length;
    public final ImmutableList groups;
    public int cachedHash;

    static {
        // touches MediaUtil so that it is initialized first
        String deviceInfo = MediaUtil.DEVICE_INFO;
        FIELD_INDEX_KEY = Integer.toString(0, 36);
    }

    public TrackGroupArray2(nf6... trackGroups) {
        // The varargs are copied, so later changes to the caller's array do not affect the groups.
        this.groups = ImmutableList.copyOf(trackGroups);
        this.length = trackGroups.length;
        // The pairwise check is quadratic in the group count and reports each equal pair; three
        // identical groups give three reports.
        for (int i = 0; i < this.groups.size(); i++) {
            for (int j = i + 1; j < this.groups.size(); j++) {
                if (((nf6) this.groups.get(i)).equals(this.groups.get(j))) {
                    r37.R("TrackGroupArray", "", new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
                }
            }
        }
    }

    public final nf6 get(int index) {
        return (nf6) this.groups.get(index);
    }

    public final int indexOf(nf6 trackGroup) {
        int indexOf = this.groups.indexOf(trackGroup);
        // Gives the first matching position, or -1 when the group is absent.
        if (indexOf >= 0) {
            return indexOf;
        }
        return -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly this class, so an object of any other class is never equal.
        if (obj == null || obj.getClass() != TrackGroupArray2.class) {
            return false;
        }
        TrackGroupArray2 other = (TrackGroupArray2) obj;
        return this.length == other.length && this.groups.equals(other.groups);
    }

    @Override
    public final int hashCode() {
        // 0 means not yet computed, so a list whose hash is 0 is recomputed on every call.
        int hash = this.cachedHash;
        if (hash != 0) {
            return hash;
        }
        int hashCode = this.groups.hashCode();
        this.cachedHash = hashCode;
        return hashCode;
    }

    @Override
    public final String toString() {
        return this.groups.toString();
    }
}
