/*
 * Subclass of PlaceholderBase that adds no fields or behaviour.
 */
package unnamed;

public final class PlaceholderState extends PlaceholderBase {

}
