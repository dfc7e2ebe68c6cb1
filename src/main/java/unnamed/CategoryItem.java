/*
 * A filter chip model. Title and selected can be changed in place, while key and id stay fixed
 * after construction, and key is read only through getKey.
 */
package unnamed;

/**
 * A filter chip of a list screen: its title, its key (what kind of filter), the id it filters by,
 * and whether it is selected.
 */
public final class CategoryItem {
    public String title;
    private final String key;
    public final int id;
    public boolean selected;

    public CategoryItem(String title, String key, int id, boolean selected) {
        this.title = title;
        this.key = key;
        this.id = id;
        this.selected = selected;
    }

    public final String getKey() {
        return key;
    }
}
