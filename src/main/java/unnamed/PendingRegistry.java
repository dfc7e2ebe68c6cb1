/*
 * Holds a single static LinkedHashSet, shared process-wide, that keeps insertion order and is not
 * synchronized.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class PendingRegistry {
    public static final LinkedHashSet registry = new LinkedHashSet();
}
