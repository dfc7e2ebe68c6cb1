/*
 * Holds DATA_TAG, built once when the class loads by passing "Data" to Trace2.tagWithPrefix.
 */
package unnamed;

public abstract class StorageConstants {
   public static final String DATA_TAG = Trace2.tagWithPrefix("Data");
}
