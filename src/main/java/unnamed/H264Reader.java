/*
 * Holds the parsing state for an H.264 stream. It keeps SPS and PPS entries keyed by id in sparse
 * arrays and keeps the current and previous slice headers. It also tracks the position, time and
 * keyframe flag of the sample in progress, along with the output the samples go to. NAL unit bytes
 * are held in a 128-byte array that the bit reader is built over.
 */
package unnamed;

import android.util.SparseArray;

public final class H264Reader {
    public boolean hasAccessUnit;
    public final NalBitReader nalUnitReader;
    public final SampleOutput output;
    public boolean sampleStarted;
    public long sampleStartPosition;
    public long sampleStartTimeUs;
    public final SparseArray sps;
    public final SparseArray pps;
    public byte[] nalBuffer;
    public int nalRefIdc;
    public boolean isIdr;
    public SliceHeader prevSliceHeader;
    public SliceHeader currSliceHeader;
    public boolean isKeyframe;
    public long frameTimeUs;
    public final boolean allowNonIdrKeyframes;
    public final boolean detectAccessUnits;
    public long framePosition;
    public int nalUnitType;

    public H264Reader(SampleOutput output, boolean allowNonIdrKeyframes, boolean detectAccessUnits) {
        this.output = output;
        this.allowNonIdrKeyframes = allowNonIdrKeyframes;
        this.detectAccessUnits = detectAccessUnits;
        this.sps = new SparseArray();
        this.pps = new SparseArray();
        this.currSliceHeader = new SliceHeader();
        this.prevSliceHeader = new SliceHeader();
        byte[] buffer = new byte[128];
        this.nalBuffer = buffer;
        // The reader is built over the same array object as nalBuffer.
        this.nalUnitReader = new NalBitReader(buffer, 0, 0);
        this.sampleStarted = false;
        this.hasAccessUnit = false;
        // Both flags start false on the previous header, marking it as not yet filled by a parsed
        // slice.
        this.prevSliceHeader.hasSliceType = false;
        this.prevSliceHeader.isComplete = false;
    }
}
