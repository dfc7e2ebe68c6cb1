/*
 * Supplies a new empty ArrayList on each get call, sized by expectedValuesPerKey, which the
 * constructor first passes to TextShaper.checkNonnegative.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ListSupplier implements ValueSupplier, Serializable {
    private final int expectedValuesPerKey;

    public ListSupplier(int i) {
        TextShaper.checkNonnegative(i, "expectedValuesPerKey");
        this.expectedValuesPerKey = i;
    }

    @Override
    public List<Object> get() {
        return new ArrayList(this.expectedValuesPerKey);
    }
}
