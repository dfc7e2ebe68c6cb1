/*
 * Functional adapter whose mode selects the mapping and whose source supplies the context. Mode 0
 * passes an entry's value to the function held by a ComponentAdapter, and mode 1 wraps an entry
 * with a binary operation. Mode 2 looks up a column, and other modes a row, of the table held by a
 * ColumnMapView.
 */
package unnamed;

import java.util.Map;

public final class EntryMapper implements ValueFunction {

    public final int mode;
    public final Object source;

    public EntryMapper(Object entry, int b) {
        this.mode = b;
        this.source = entry;
    }

    @Override
    public final Object apply(Object object) {
        switch (mode) {
            case 0:
                Map.Entry<Object, Object> entry1 = (Map.Entry<Object, Object>) object;
                ComponentAdapter componentAdapter = (ComponentAdapter) source;
                entry1.getKey();
                Object object3 = entry1.getValue();
                ValueFunction function2 = (ValueFunction) componentAdapter.target;

                return function2.apply(object3);
            case 1:
                Map.Entry<Object, Object> entry2 = (Map.Entry<Object, Object>) object;
                BinaryOperation binaryFunction = (BinaryOperation) source;
                // getClass() rejects a null entry with NullPointerException before wrapping.
                entry2.getClass();

                return new TransformingEntry(entry2, binaryFunction);
            case 2:
                return ((MultimapSource) ((TableHolder)
                        ((ColumnMapView) source).factor)
                        .table)
                        .column(object);
            // Every mode other than 0, 1 and 2 ends here and treats the input as a row key.
            default:
                return ((MultimapSource) ((TableHolder)
                        ((ColumnMapView) source).factor)
                        .table)
                        .row(object);
        }
    }
}
