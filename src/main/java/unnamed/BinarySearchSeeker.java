/*
 * Searches a stream by byte position for a target timestamp. startSearch builds a t20 state from
 * the seek table and the timestamp searcher's d(target). searchPosition then reads at the current
 * guess h, narrows the floor f and the ceiling g, and either skips forward in the input or asks
 * the caller to seek. currentSearch must be set before searchPosition runs, and every finishing
 * path nulls it and calls reader.f(). Results follow seekTo: 0 means the input is already in
 * place, 1 means seekPositionHolder holds the next position.
 */
package unnamed;

public final class BinarySearchSeeker {
    public final w20 reader;

    public final int searchThreshold;

    public final s20 seekTable;

    public t20 currentSearch;

    public BinarySearchSeeker(u20 timestampSearcher, w20 reader, long startPosition, long minPosition, long maxPosition, long inputLength, long minPositionTime, int searchThreshold) {
        this.reader = reader;
        this.searchThreshold = searchThreshold;
        this.seekTable = new s20(timestampSearcher, startPosition, minPosition, maxPosition, inputLength, minPositionTime);
    }

    /**
     * Returns 0 when the input already sits at targetPosition; otherwise it writes the target into
     * the holder's field a and returns 1, e.g. at 500 with target 800 the holder gets 800.
     */
    public static int seekTo(ExtractorInput input, long targetPosition, PositionHolder seekPositionHolder) {
        if (targetPosition == input.getPosition()) {
            return 0;
        } else {
            seekPositionHolder.a = targetPosition;
            return 1;
        }
    }

    /**
     * Big-endian: bytes 00 00 01 02 give 258; masking with 0xFF stops negative bytes from
     * sign-extending, and startIndex + 3 must lie inside the buffer.
     */
    public static int readIntBigEndian(int startIndex, byte[] buffer) {
        return (buffer[startIndex] & 0xFF) << 24 | (buffer[startIndex + 1] & 0xFF) << 16 | (buffer[startIndex + 2] & 0xFF) << 8 | (buffer[startIndex + 3] & 0xFF);
    }

    public final int searchPosition(ExtractorInput input, PositionHolder seekPositionHolder) {
        long currentPosition;
        while (true) {
            t20 search = this.currentSearch;
            // Throws NullPointerException if startSearch has not run or the search already ended.
            search.getClass();
            long searchFloorPosition = search.f;
            long searchCeilingPosition = search.g;
            currentPosition = search.h;
            // Stops once the bracket is no wider than searchThreshold: floor 1000, ceiling 1100
            // and threshold 200 end here with a seek to 1000.
            if (searchCeilingPosition - searchFloorPosition <= (long) this.searchThreshold) {
                this.currentSearch = null;
                this.reader.f();
                return seekTo(input, searchFloorPosition, seekPositionHolder);
            } else {
                long bytesToSkip = currentPosition - input.getPosition();
                // Only forward skips of at most 262144 bytes happen in place; a backward or
                // farther guess goes to seekTo below with currentSearch still set, so the next
                // call resumes the loop.
                if (bytesToSkip >= 0 && bytesToSkip <= 262144) {
                    input.m((int) bytesToSkip);
                    input.l();
                    v20 result = this.reader.a(input, search.b);
                    int i = result.c;
                    long resultPosition = result.a;
                    long resultSamplePosition = result.b;
                    // -3 ends the search at the current guess; -2 raises the floor, -1 lowers the
                    // ceiling, 0 is a hit, and any other code throws.
                    if (i == -3) {
                        break;
                    }
                    if (i != -2) {
                        if (i != -1) {
                            if (i != 0) {
                                CoroutineErrors.throwIllegalState("Invalid case");
                                return 0;
                            }

                            long bytesToSkip2 = resultSamplePosition - input.getPosition();
                            if (bytesToSkip2 >= 0 && bytesToSkip2 <= 262144) {
                                input.m((int) bytesToSkip2);
                            }
                            this.currentSearch = null;
                            this.reader.f();
                            return seekTo(input, resultSamplePosition, seekPositionHolder);
                        }
                        // The result becomes the new ceiling, and h is recomputed from the
                        // narrowed bounds.
                        search.e = resultPosition;
                        search.g = resultSamplePosition;
                        search.h = t20.a(search.b, search.d, resultPosition, search.f, resultSamplePosition, search.c);
                    } else {
                        search.d = resultPosition;
                        search.f = resultSamplePosition;
                        search.h = t20.a(search.b, resultPosition, search.e, resultSamplePosition, search.g, search.c);
                    }
                } else {
                    return seekTo(input, currentPosition, seekPositionHolder);
                }
            }
        }

        this.currentSearch = null;
        this.reader.f();
        return seekTo(input, currentPosition, seekPositionHolder);
    }

    public final void startSearch(long targetTimeUs) {
        t20 search = this.currentSearch;
        if (search != null && search.a == targetTimeUs) {
            return;
        }
        s20 seekTable = this.seekTable;
        this.currentSearch = new t20(targetTimeUs, seekTable.a.d(targetTimeUs), seekTable.c, seekTable.d, seekTable.e, seekTable.f);
    }
}
