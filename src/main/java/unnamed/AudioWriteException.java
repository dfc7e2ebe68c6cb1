package unnamed;

/**
 * Thrown when an AudioTrack write fails.
 */
public final class AudioWriteException extends Exception {

  /** The format of the failing write. */
  public final MediaTrack format;

  /** Whether the failure is recoverable. */
  public final boolean isRecoverable;

  /** The error code of the failing write. */
  public final int errorCode;

  /**
   * The fields are set after the super call. The message passed up is built from the error code
   * and a fixed prefix.
   */
  public AudioWriteException(int errorCode, MediaTrack format, boolean isRecoverable) {
    super(ArgPacker.prefixed(errorCode, "AudioTrack write failed: "));
    this.isRecoverable = isRecoverable;
    this.errorCode = errorCode;
    this.format = format;
  }
}
