/*
 * Immutable record of a row range, a column and a Region bounds, all set once in the constructor.
 */
package unnamed;

public final class SnapshotInfo {
    public final int rowStart;
    public final int rowEnd;
    public final int column;
    public final Region bounds;

    public SnapshotInfo(int rowStart, int rowEnd, int column, Region bounds) {
        this.rowStart = rowStart;
        this.rowEnd = rowEnd;
        this.column = column;
        this.bounds = bounds;
    }
}
