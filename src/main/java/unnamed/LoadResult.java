/*
 * Mutable result holder for loaded items, any error, a done flag and a value.
 */
package unnamed;

import java.util.ArrayList;

public final class LoadResult {

    public ArrayList items;
    public Exception error;
    public boolean isDone;
    public Object value;

}
