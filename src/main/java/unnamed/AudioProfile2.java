/*
 * Immutable value describing an audio format together with either a set of channel masks or a
 * plain maximum channel count. The set constructor derives the count from the masks, the count
 * constructor leaves the masks null, and equals, hashCode and toString cover all three fields.
 * DEFAULT picks its form from the running SDK level.
 */
package unnamed;

import android.os.Build;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class AudioProfile2 {
    public static final AudioProfile2 DEFAULT;
    public final com.google.common.collect.l channelMasks;
    public final int format;
    public final int maxChannelCount;

    static {
        // From SDK 33 the default lists the mask that channelMask returns for each i from 1 to 10;
        // older levels store only a count of 10 and no masks.
        if (Build.VERSION.SDK_INT >= 33) {
            final ImmutableSetBuilder immutableSetBuilder = new ImmutableSetBuilder(4);
            for (int i = 1; i <= 10; ++i) {
                immutableSetBuilder.add(TrackTypeNames.channelMask(i));
            }
            DEFAULT = new AudioProfile2(2, immutableSetBuilder.build());
        }
        else {
            DEFAULT = new AudioProfile2(2, 10);
        }
    }

    public AudioProfile2(final int format, final Set set) {
        this.format = format;
        this.channelMasks = com.google.common.collect.l.copyOf(set);
        // maxChannelCount is the largest number of set bits in any mask, e.g. masks 0b11 and
        // 0b1011 give 3, and an empty set gives 0.
        final Iterator iterator = this.channelMasks.iterator();
        int n = 0;
        while (iterator.hasNext()) {
            n = Math.max(n, Integer.bitCount(((Integer)iterator.next()).intValue()));
        }
        this.maxChannelCount = n;
    }

    public AudioProfile2(final int format, final int maxChannelCount) {
        this.format = format;
        this.maxChannelCount = maxChannelCount;
        this.channelMasks = null;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AudioProfile2)) {
            return false;
        }
        final AudioProfile2 audioProfile2 = (AudioProfile2)o;
        // Objects.equals lets two profiles whose masks are both null compare equal.
        return this.format == audioProfile2.format && this.maxChannelCount == audioProfile2.maxChannelCount && Objects.equals(this.channelMasks, audioProfile2.channelMasks);
    }

    @Override
    public int hashCode() {
        // The hash uses multiplier 31 and null masks add nothing, e.g. format 2 and count 10 give
        // (2*31+10)*31 = 2232.
        int hashCode = this.format * 31 + this.maxChannelCount;
        final com.google.common.collect.l channelMasks = this.channelMasks;
        if (channelMasks != null) {
            hashCode = hashCode * 31 + channelMasks.hashCode();
        }
        else {
            hashCode *= 31;
        }
        return hashCode;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("AudioProfile[format=");
        sb.append(this.format);
        sb.append(", maxChannelCount=");
        sb.append(this.maxChannelCount);
        sb.append(", channelMasks=");
        sb.append(this.channelMasks);
        sb.append("]");
        return sb.toString();
    }
}
