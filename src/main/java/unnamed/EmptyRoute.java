/*
 * Declares a RouteBase subclass that adds no members of its own.
 */
package unnamed;

public final class EmptyRoute extends RouteBase {
}
