/*
 * Subclass of OperaCard with no members of its own; all behaviour is inherited.
 */
package unnamed;

public final class PlaceholderFragment extends OperaCard {}
