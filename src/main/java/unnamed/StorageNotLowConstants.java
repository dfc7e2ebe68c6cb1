/*
 * Holds DEFAULT_VALUE set to 0, and calls Trace2.tag with the tracker name when the class is
 * initialized.
 */
package unnamed;

public abstract class StorageNotLowConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Trace2.tag("StorageNotLowTracker");
    }
}
