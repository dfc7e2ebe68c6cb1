/*
 * Interface for a source of samples with flush, read, seek and readiness calls; getFlags returns 0
 * unless an implementation overrides it.
 */
package unnamed;

public interface SampleSource {
    default int getFlags() {
        return 0;
    }

    void flush();

    int readSample(ContextHolder format, SampleBuffer buffer, int readFlags);

    int seekTo(long positionUs);

    boolean isReady();
}
