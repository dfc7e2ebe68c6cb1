/*
 * Adds a StateConfig plus visibility and enabled flags, starting null or false, to RangeUtils.
 */
package unnamed;

public final class ListState extends RangeUtils {
    public StateConfig config;
    public boolean isVisible;
    public boolean isEnabled;

}
