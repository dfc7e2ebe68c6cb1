/*
 * Holds one public, untyped HashMap that callers read and fill directly.
 */
package unnamed;

import java.util.HashMap;

public final class PendingRequestMap {
    public final HashMap entries = new HashMap<>();
}
