/*
 * Immutable description of one media period's timing and flags, keyed by a MediaPeriodId. The
 * constructor passes three consistency rules to Assertions.z, and the two with-methods return
 * either this or a full copy that goes through those rules again. equals compares every field
 * while hashCode mixes all but the end position, and both call methods on mediaPeriodId, so it
 * must not be null.
 */
package unnamed;

public final class MediaPeriodInfo {
    public final MediaPeriodId mediaPeriodId;
    public final long startPositionUs;
    public final long endPositionUs;
    public final long positionUs;
    public final long durationUs;
    public final boolean isPlaceholder;
    public final boolean isSeekable;
    public final boolean hasLeadingAd;
    public final boolean hasTrailingAd;

    public MediaPeriodInfo(MediaPeriodId mediaPeriodId, long startPositionUs, long endPositionUs,
                           long positionUs, long durationUs, boolean isPlaceholder,
                           boolean isSeekable, boolean hasLeadingAd, boolean hasTrailingAd) {
        // Rules: a trailing or leading ad requires isSeekable, and a placeholder may be neither
        // seekable nor carry either ad flag; e.g. a placeholder with hasLeadingAd always fails the
        // third check.
        Assertions.z(!hasTrailingAd || isSeekable);
        Assertions.z(!hasLeadingAd || isSeekable);
        Assertions.z(!isPlaceholder || (!isSeekable && !hasLeadingAd && !hasTrailingAd));
        this.mediaPeriodId = mediaPeriodId;
        this.startPositionUs = startPositionUs;
        this.endPositionUs = endPositionUs;
        this.positionUs = positionUs;
        this.durationUs = durationUs;
        this.isPlaceholder = isPlaceholder;
        this.isSeekable = isSeekable;
        this.hasLeadingAd = hasLeadingAd;
        this.hasTrailingAd = hasTrailingAd;
    }

    public final MediaPeriodInfo withPositionUs(long positionUs) {
        // An unchanged position returns this instance, so no object is allocated and identity is
        // kept.
        if (positionUs == this.positionUs) return this;
        boolean a = this.hasLeadingAd;
        boolean b = this.hasTrailingAd;
        return new MediaPeriodInfo(this.mediaPeriodId, this.startPositionUs, this.endPositionUs,
                positionUs, this.durationUs, this.isPlaceholder, this.isSeekable, a, b);
    }

    public final MediaPeriodInfo withStartAndEndUs(long startPositionUs, long endPositionUs) {
        // Both bounds must match to return this; changing either one builds a copy with the same
        // position, duration and flags.
        if (startPositionUs == this.startPositionUs && endPositionUs == this.endPositionUs) return this;
        boolean a = this.hasLeadingAd;
        boolean b = this.hasTrailingAd;
        return new MediaPeriodInfo(this.mediaPeriodId, startPositionUs, endPositionUs,
                this.positionUs, this.durationUs, this.isPlaceholder, this.isSeekable, a, b);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || MediaPeriodInfo.class != obj.getClass()) return false;
        MediaPeriodInfo other = (MediaPeriodInfo) obj;
        // endPositionUs is compared here, so two infos that differ only in end are not equal.
        return this.startPositionUs == other.startPositionUs
                && this.endPositionUs == other.endPositionUs
                && this.positionUs == other.positionUs
                && this.durationUs == other.durationUs
                && this.isPlaceholder == other.isPlaceholder
                && this.isSeekable == other.isSeekable
                && this.hasLeadingAd == other.hasLeadingAd
                && this.hasTrailingAd == other.hasTrailingAd
                && this.mediaPeriodId.equals(other.mediaPeriodId);
    }

    @Override
    public final int hashCode() {
        // Each long is truncated to its low 32 bits. endPositionUs is left out; equal infos still
        // hash equally.
        int hash = 527 + this.mediaPeriodId.hashCode();
        // Seed 527, then multiply-by-31 mixing; the (int) cast keeps the low 32 bits, so start
        // positions 0 and 1L << 32 contribute the same amount.
        hash = hash * 31 + (int) this.startPositionUs;
        hash = hash * 31 + (int) this.positionUs;
        hash = hash * 31 + (int) this.durationUs;
        hash = hash * 31 + (this.isPlaceholder ? 1 : 0);
        hash = hash * 31 + (this.isSeekable ? 1 : 0);
        hash = hash * 31 + (this.hasLeadingAd ? 1 : 0);
        return hash * 31 + (this.hasTrailingAd ? 1 : 0);
    }
}
