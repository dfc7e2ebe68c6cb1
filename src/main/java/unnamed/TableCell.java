/*
 * Exposes one table cell as a row key, a column key and a value.
 */
package unnamed;

public interface TableCell {
    Object getColumnKey();

    Object getRowKey();

    Object getValue();
}
