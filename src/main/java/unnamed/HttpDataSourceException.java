/*
 * IOException that carries an int reason code, plus a helper that searches a cause chain for the
 * position-out-of-range reason.
 */
package unnamed;

import java.io.IOException;

public class HttpDataSourceException extends IOException {
  @Deprecated public static final int POSITION_OUT_OF_RANGE = 2008;

  public final int reason;

  public HttpDataSourceException(int reason) {
    super();
    this.reason = reason;
  }

  public HttpDataSourceException(String message, int reason) {
    super(message);
    this.reason = reason;
  }

  public HttpDataSourceException(String message, Throwable cause, int reason) {
    super(message, cause);
    this.reason = reason;
  }

  public HttpDataSourceException(Throwable cause, int reason) {
    super(cause);
    this.reason = reason;
  }

  public static boolean isCausedByPositionOutOfRange(IOException e) {
    Throwable current = e;
    // Checks e, then e.getCause(), and so on until null, returning true at the first
    // HttpDataSourceException whose reason is 2008. A null argument returns false.
    while (current != null) {
      if ((current instanceof HttpDataSourceException)
          && ((HttpDataSourceException) current).reason == POSITION_OUT_OF_RANGE) {
        return true;
      }
      current = current.getCause();
    }
    return false;
  }
}
