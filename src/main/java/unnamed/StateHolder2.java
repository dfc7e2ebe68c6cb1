/*
 * Mutable holder for a list of entries, an h05 source and a value.
 */
package unnamed;

import java.util.ArrayList;

public final class StateHolder2 {
    public ArrayList entries;
    public h05 source;
    public Object value;
}
