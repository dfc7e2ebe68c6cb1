/*
 * Holds a grid's row and column counts together with five sparse arrays that start empty, plus a
 * listener and a mode that stay null until assigned.
 */
package unnamed;

import android.util.SparseArray;

public final class ViewStateCache {
    public CacheListener listener;
    public CacheMode mode;

    public final int rowCount;
    public final int columnCount;

    public final SparseArray sparseCells;
    public final SparseArray sparseRows;
    public final SparseArray sparseColumns;
    public final SparseArray sparseSpans;
    public final SparseArray sparseStyles;

    public ViewStateCache(int rowCount, int columnCount) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;

        // The final fields keep these arrays for the object's lifetime, though their contents can
        // still change.
        this.sparseCells = new SparseArray();
        this.sparseRows = new SparseArray();
        this.sparseColumns = new SparseArray();
        this.sparseSpans = new SparseArray();
        this.sparseStyles = new SparseArray();
    }
}
