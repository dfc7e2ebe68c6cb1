/*
 * Accessibility tag iterator with no members of its own.
 */
package unnamed;

public final class ViewWrapper extends AccessibilityTagIterator {
}
