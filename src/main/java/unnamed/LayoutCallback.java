/*
 * Single callback invoked with an xr4, an eo3 and a list.
 */
package unnamed;

import java.util.List;

public interface LayoutCallback {
    void layout(xr4 l, eo3 i, List list);
}
