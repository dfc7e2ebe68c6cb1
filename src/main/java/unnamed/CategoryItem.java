package unnamed;

/** One tab of a list screen: its label, a key, the category number it loads, and whether it starts selected. */
public final class CategoryItem {
    public final String name;
    public final String key;
    public final int id;
    public final boolean selected;

    public CategoryItem(String name, String key, int id, boolean selected) {
        this.name = name;
        this.key = key;
        this.id = id;
        this.selected = selected;
    }

    public String getKey() {
        return key;
    }
}
