/*
 * Checked exception carrying the track format involved, built from either a message or an
 * underlying cause.
 */
package unnamed;

public final class DataFormatException extends Exception  {
    public final MediaTrack format;

    public DataFormatException(String message, MediaTrack format) {
        super(message);
        this.format = format;
    }

    public DataFormatException(Throwable cause, MediaTrack format) {
        super(cause);
        this.format = format;
    }
}
