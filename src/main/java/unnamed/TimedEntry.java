package unnamed;

/**
 * Extends AudioComposeUtils with one mutable long duration.
 */
public final class TimedEntry extends AudioComposeUtils {
    public long duration;
}
