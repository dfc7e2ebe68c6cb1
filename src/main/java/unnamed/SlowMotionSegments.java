/*
 * Holds an ordered list of time segments as a media metadata entry. The constructor rejects any
 * list in which a segment starts before the previous one ends. Equality, the hash and the text
 * form all come from the list.
 */
package unnamed;

import java.util.ArrayList;

public final class SlowMotionSegments implements MediaMetadataEntry {
    public final ArrayList<TimeSegment> segments;

    public SlowMotionSegments(ArrayList<TimeSegment> segments) {
        this.segments = segments;
        boolean isInvalid = false;
        if (!segments.isEmpty()) {
            long previousEndTimeMs = segments.get(0).endTimeMs;
            // Touching segments are accepted: one ending at 1000 followed by one starting at 1000
            // passes, but a start at 900 fails the argument check. An empty list or a single
            // segment always passes.
            for (int i = 1; i < segments.size(); i++) {
                if (segments.get(i).startTimeMs < previousEndTimeMs) {
                    isInvalid = true;
                    break;
                }
                previousEndTimeMs = segments.get(i).endTimeMs;
            }
        }
        SharedHelpers.checkArgument(!isInvalid);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean result = false;
        // An exact class match is required, so a subclass instance never compares equal.
        if (obj != null && SlowMotionSegments.class == obj.getClass()) {
            SlowMotionSegments segments = (SlowMotionSegments) obj;
            result = this.segments.equals(segments.segments);
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return this.segments.hashCode();
    }

    @Override
    public final String toString() {
        return "SlowMotion: segments=" + this.segments;
    }
}
