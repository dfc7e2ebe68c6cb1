/*
 * A mutable tab record with public fields. The three-argument constructor always sets an empty
 * badge and derives selected from bit 16 of defaults.
 */
package unnamed;

/**
 * A tab of the video list: its name, badge text, type id (the query's vType) and whether it is the
 * selected one. Saved tabs are read back from JSON with Gson.
 */
public final class ListEntry {
    public String name;
    public String badge;
    public int typeId;
    public boolean selected;

    public ListEntry(String name, String badge, int typeId, boolean selected) {
        this.name = name;
        this.badge = badge;
        this.typeId = typeId;
        this.selected = selected;
    }

    /**
     * Kotlin's defaults constructor: bits 4 and 8 give the badge "" and bit 16 leaves the tab
     * unselected; a mask without bit 16 (12) makes the selected tab.
     */
    public ListEntry(String name, int typeId, int defaults) {
        // Example: 28 has bit 16 set, giving an unselected tab, while 0 gives a selected one.
        this(name, "", typeId, (defaults & 16) == 0);
    }
}
