/*
 * Contract pairing a load() that may throw IOException with a cancelLoad() call.
 */
package unnamed;

import java.io.IOException;

public interface Loadable {
    void cancelLoad();

    void load() throws IOException;
}
