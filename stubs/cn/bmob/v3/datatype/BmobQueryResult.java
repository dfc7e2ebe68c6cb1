// Local replacement for the Bmob SDK (cn.bmob.v3): stores objects on the device; not the vendor's code.
package cn.bmob.v3.datatype;

import java.util.ArrayList;
import java.util.List;

/** The answer to a BQL query: the objects, or the count of a count(...) query. */
public class BmobQueryResult<T> {
    private final List<T> results;
    private final int count;

    public BmobQueryResult() {
        this(new ArrayList<>(), 0);
    }

    public BmobQueryResult(List<T> results, int count) {
        this.results = results;
        this.count = count;
    }

    public List<T> getResults() {
        return results;
    }

    public int getCount() {
        return count;
    }
}
