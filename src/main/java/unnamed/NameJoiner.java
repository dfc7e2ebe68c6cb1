/*
 * Joins a prefix and a resolved key with a hyphen, and holds two marker constants that differ by
 * identity.
 */
package unnamed;

public abstract class NameJoiner {
    public static String joinKeys(String prefix, String key) {
        return Helpers.join3(prefix, "-", TextUtil.resolve(key, prefix));
    }

    public static final Marker LOCK = new Marker();
    public static final Marker SENTINEL = new Marker();
}
