/*
 * Ranks items by pixelCount, the product of w and x of the base class's d, or -1 when either is
 * -1, so -1 sorts below any positive product such as 1920 × 1080 = 2073600. enabled is 1 or 0 from
 * n00.n, and b always returns false.
 */
package unnamed;

public final class ResolutionItem extends i51 implements Comparable {
    public final int enabled;
    public final int pixelCount;

    public ResolutionItem(int i, nf6 group, int i2, f51 options, int i3) {
        super(i, group, i2);
        this.enabled = n00.n(i3, options.B0) ? 1 : 0;
        u22 mediaTrack = this.d;
        int i4 = mediaTrack.w;
        this.pixelCount = (i4 == -1 || mediaTrack.x == -1) ? -1 : i4 * mediaTrack.x;
    }

    @Override
    public final int a() {
        return this.enabled;
    }

    @Override
    public final boolean b(i51 other) {
        ResolutionItem resolutionItem = (ResolutionItem) other;
        return false;
    }

    @Override
    public final int compareTo(Object obj) {
        ResolutionItem resolutionItem = (ResolutionItem) obj;
        return Integer.compare(this.pixelCount, resolutionItem.pixelCount);
    }
}
