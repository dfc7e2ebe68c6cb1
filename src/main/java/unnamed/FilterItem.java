/*
 * Item that adds a filter target and enabled and selected flags to BaseItem.
 */
package unnamed;

public final class FilterItem extends BaseItem {
   public FilterTarget target;
   public boolean enabled;
   public boolean selected;
}
