/*
 * Sets and queries a selected flag for each zr3 item.
 */
package unnamed;

public interface ItemSelector {
    void setSelected(zr3 item, boolean selected);

    boolean isSelected(zr3 item);
}
