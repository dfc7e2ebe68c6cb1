/*
 * A value pair of start and end endpoints. Equality, hashing and printing all derive from the two
 * endpoints, and both must be non-null for those methods.
 */
package unnamed;

public final class Interval {
    public final Endpoint start;
    public final Endpoint end;

    public Interval(Endpoint start2, Endpoint end2) {
        this.start = start2;
        this.end = end2;
    }

    @Override
    public final boolean equals(Object o) {

        if (this == o) {
            return true;
        } else if (o != null) {
            Class start = o.getClass();
            Class end = Interval.class;
            // Requires the exact same class, so an instance of any other class is never equal.
            if (end == start) {
                Endpoint v4 = this.start;
                Interval v3 = (Interval) o;
                if (v4.equals(v3.start) && this.end.equals(v3.end)) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hash combines the endpoints with multiplier 31, consistent with equals.
        return this.start.hashCode() * 31 + this.end.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder v1 = new StringBuilder("[");
        Endpoint v0 = this.start;
        Endpoint v2 = this.end;
        // Prints "[a]" when both endpoints are equal, otherwise "[a, b]".
        return v1.append(v0).append(v0.equals(v2) ? "" : ", " + v2).append("]").toString();
    }
}
