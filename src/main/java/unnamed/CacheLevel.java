/*
 * Enum with two constants and no per-constant data.
 */
package unnamed;

public enum CacheLevel {
    MEMORY,
    QUALITY;

    CacheLevel() {
    }
}
