/*
 * Finds byte positions in a paged stream between startOffset and endOffset, driven by repeated
 * findSeekPosition calls and the state field. State 0 notes where reading began and may request a
 * jump near the end; state 1 scans to the last page to learn totalSamples; startSeek enters state
 * 2, which narrows a byte window around targetGranule by interpolation; state 3 walks page by page
 * to the exact spot; state 4 is idle. A non-negative return is a requested position.
 */
package unnamed;

import java.io.EOFException;

public final class OggSeeker implements Seeker {
    public final PacketReader dataSource;
    public final long endOffset;
    public long firstPagePosition;
    public long highGranule;
    public long lowGranule;
    public final OggPageReader pageReader;
    public long searchHighPosition;
    public long searchLowPosition;
    public final long startOffset;
    public int state;
    public long targetGranule;
    public long totalSamples;

    public OggSeeker(PacketReader dataSource, long startOffset, long endOffset, long firstPageSize, long firstPageGranule, boolean isLastPage) {
        Assertions.checkArgument(startOffset >= 0 && endOffset > startOffset);
        this.dataSource = dataSource;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        // When the first page spans the whole range or is flagged as last, its granule already
        // gives totalSamples, so the seeker starts idle in state 4 with no scan.
        if (firstPageSize == endOffset - startOffset || isLastPage) {
            this.totalSamples = firstPageGranule;
            this.state = 4;
        } else {
            this.state = 0;
        }
        this.pageReader = new OggPageReader();
    }

    @Override
    public final long findSeekPosition(ExtractorInput input) throws EOFException, ParserException {
        int currentState = this.state;
        long limit = this.endOffset;
        OggPageReader reader = this.pageReader;
        if (currentState != 0) {
            if (currentState != 1) {
                if (currentState != 2) {
                    if (currentState != 3) {
                        if (currentState == 4) {
                            return -1L;
                        }
                        Errors.throwIllegalState();
                        return 0L;
                    }
                } else {
                    long nextPosition;
                    // Equal bounds mean the window has converged; -1 hands over to the linear scan
                    // of state 3.
                    if (this.searchLowPosition == this.searchHighPosition) {
                        nextPosition = -1L;
                    } else {
                        long position = input.getPosition();
                        // If no page starts before searchHighPosition, the low edge is requested;
                        // when the input already sits there, the window holds no page and the
                        // stream is reported malformed.
                        if (!reader.skipToNextPage(input, this.searchHighPosition)) {
                            nextPosition = this.searchLowPosition;
                            if (nextPosition == position) {
                                Errors.throwMalformed("No ogg page can be found.");
                                return 0L;
                            }
                        } else {
                            reader.populate(input, false);
                            input.resetPeekPosition();
                            long target = this.targetGranule;
                            long pageGranule = reader.granulePosition;
                            long granuleDistance = target - pageGranule;
                            int pageSize = reader.headerSize + reader.bodySize;
                            // A page granule at most 72000 below the target is close enough, so
                            // bisection stops and the linear scan finishes.
                            if (0L <= granuleDistance && granuleDistance < 72000L) {
                                nextPosition = -1L;
                            } else {
                                // A page past the target becomes the upper bound at its start;
                                // otherwise the lower bound moves to just after this page.
                                if (granuleDistance < 0L) {
                                    this.searchHighPosition = position;
                                    this.highGranule = pageGranule;
                                } else {
                                    this.searchLowPosition = input.getPosition() + pageSize;
                                    this.lowGranule = reader.granulePosition;
                                }
                                long high = this.searchHighPosition;
                                nextPosition = this.searchLowPosition;
                                // Under 100000 bytes of window, the window collapses to its low
                                // edge and that position is returned, so the next call sees equal
                                // bounds and starts scanning.
                                if (high - nextPosition < 100000L) {
                                    this.searchHighPosition = nextPosition;
                                } else {
                                    // Linear interpolation by granule, backed off one page size,
                                    // or two when the page was past the target. Example: window
                                    // 404000..1000000, granules 100000..480000, page at 400000 of
                                    // size 4000, target 240000: distance 140000,
                                    // 596000*140000/380000 = 219578, plus 396000 gives 615578,
                                    // inside 404000..999999.
                                    long offset = pageSize * (granuleDistance <= 0L ? 2L : 1L);
                                    long estimateBase = input.getPosition() - offset;
                                    long highPosition = this.searchHighPosition;
                                    long lowPosition = this.searchLowPosition;
                                    nextPosition = TrackTypeNames.clamp(
                                            (highPosition - lowPosition) * granuleDistance / (this.highGranule - this.lowGranule) + estimateBase,
                                            lowPosition, highPosition - 1L);
                                }
                            }
                        }
                    }
                    if (nextPosition != -1L) {
                        return nextPosition;
                    }
                    this.state = 3;
                }
                // Skips whole pages, advancing the low bound each time, until a page's granule
                // exceeds the target; the result is -(lowGranule + 2), e.g. -230002 for a last
                // granule of 230000, and the seeker goes idle.
                while (true) {
                    reader.skipToNextPage(input, -1L);
                    reader.populate(input, false);
                    if (reader.granulePosition > this.targetGranule) {
                        input.resetPeekPosition();
                        this.state = 4;
                        return -(this.lowGranule + 2L);
                    }
                    input.skipFully(reader.headerSize + reader.bodySize);
                    this.searchLowPosition = input.getPosition();
                    this.lowGranule = reader.granulePosition;
                }
            }
        } else {
            long position = input.getPosition();
            this.firstPagePosition = position;
            this.state = 1;
            // Example: with endOffset 1000000 and reading at 100, position 934693 (1000000 -
            // 65307) is requested; if that point is not ahead, scanning starts where the input is.
            long lastPageSearchStart = limit - 65307L;
            if (lastPageSearchStart > position) {
                return lastPageSearchStart;
            }
        }
        reader.type = 0;
        reader.granulePosition = 0L;
        reader.segmentCount = 0;
        reader.headerSize = 0;
        reader.bodySize = 0;
        if (reader.skipToNextPage(input, -1L)) {
            reader.populate(input, false);
            input.skipFully(reader.headerSize + reader.bodySize);
            long lastGranule = reader.granulePosition;
            // Scanning goes on until the last skipped page had type bit 4 set, no next page is
            // found, the position reaches endOffset, or a page cannot be populated; an EOF while
            // skipping also ends it.
            while ((reader.type & 4) != 4 && reader.skipToNextPage(input, -1L) && input.getPosition() < limit && reader.populate(input, true)) {
                int pageSize = reader.headerSize + reader.bodySize;
                try {
                    // lets the compiler accept the EOFException catch below
                    if (false) {
                        throw (EOFException) null;
                    }
                    input.skipFully(pageSize);
                } catch (EOFException e) {
                    break;
                }
                lastGranule = reader.granulePosition;
            }
            this.totalSamples = lastGranule;
            this.state = 4;
            return this.firstPagePosition;
        }
        EofErrors.throwEof();
        return 0L;
    }

    @Override
    public final SeekMap createSeekMap() {
        if (this.totalSamples != 0) {
            return new OggSeekMap(this);
        }
        return null;
    }

    @Override
    public final void startSeek(long granule) {
        // The target is clamped to 0..totalSamples-1, e.g. 500000 with 480000 total samples
        // becomes 479999.
        this.targetGranule = TrackTypeNames.clamp(granule, 0L, this.totalSamples - 1);
        this.state = 2;
        this.searchLowPosition = this.startOffset;
        this.searchHighPosition = this.endOffset;
        this.lowGranule = 0L;
        this.highGranule = this.totalSamples;
    }
}
