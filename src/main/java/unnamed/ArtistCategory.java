/*
 * Mutable holder pairing a category name with its icon id.
 */
package unnamed;

/** A special category of the artist list (梅花奖, 流派宗师 ...): its name and icon. */
public final class ArtistCategory {
    public String name;
    public int iconRes;
}
