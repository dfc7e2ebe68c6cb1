package unnamed;

import java.util.Objects;

/** A chapter with start and end times, a hidden flag and an optional title. */
public final class Chapter implements MetadataEntry {

    /** The start time of the chapter in milliseconds, or -9223372036854775807 if unset. */
    public final long startTimeMs;
    /** The end time of the chapter in milliseconds, or -9223372036854775807 if unset. */
    public final long endTimeMs;

    /** Whether the chapter is hidden. */
    public final boolean hidden;
    /** An optional title associated with the chapter. */
    public final ChapterTitle title;

    /**
     * Start and end must satisfy start <= end unless either one is the unset value
     * -9223372036854775807, so an open-ended chapter is always accepted.
     */
    public Chapter(long startTimeMs, long endTimeMs, boolean hidden, ChapterTitle title) {
        Checks.checkArgument(
                startTimeMs == -9223372036854775807L || endTimeMs == -9223372036854775807L || startTimeMs <= endTimeMs);
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.hidden = hidden;
        this.title = title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Chapter that = (Chapter) obj;
        return startTimeMs == that.startTimeMs
                && endTimeMs == that.endTimeMs
                && hidden == that.hidden
                && Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, so equal chapters hash equally; a
        // null title contributes 0.
        int result = 17;
        result = 31 * result + AppHelpers.hashLong(startTimeMs);
        result = 31 * result + AppHelpers.hashLong(endTimeMs);
        result = 31 * result + (hidden ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // An unset start prints as UNSET, while an unset end, a false hidden flag and a null title
        // are left out entirely.
        return "Chapter: startTimeMs="
                + (startTimeMs == -9223372036854775807L ? "UNSET" : startTimeMs)
                + (endTimeMs == -9223372036854775807L ? "" : ", endTimeMs=" + endTimeMs)
                + (hidden ? ", hidden" : "")
                + (title != null ? ", title=" + title : "");
    }
}
