/*
 * Final subclass of AppHelpers that declares nothing of its own.
 */
package unnamed;

public final class PlaceholderView extends AppHelpers {
}
