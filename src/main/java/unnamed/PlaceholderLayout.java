/*
 * Final subclass of FragmentManager that adds no members or behavior.
 */
package unnamed;

public final class PlaceholderLayout extends FragmentManager {
}
