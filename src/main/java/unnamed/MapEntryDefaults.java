/*
 * Holds one shared MapEntryInfo built from g07.STRING, g07.MESSAGE and a default instance.
 */
package unnamed;

public abstract class MapEntryDefaults {
    public static final MapEntryInfo entryInfo = new MapEntryInfo(g07.STRING, g07.MESSAGE, DefaultInstances.defaultInstance());
}
