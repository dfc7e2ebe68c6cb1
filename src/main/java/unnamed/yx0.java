/*
 * Interface extending rx0 whose default k returns the immutable empty map; implementers supply c,
 * close, o and p.
 */
package unnamed;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public interface yx0 extends rx0 {

  /** Returns an empty map unless overridden. */
  default Map k() {
    return Collections.EMPTY_MAP;
  }

  long c(ey0 p0) throws UnsupportedEncodingException, by0, ij4, jb0;

  void close();

  Uri o();

  void p(h11 p0);
}
