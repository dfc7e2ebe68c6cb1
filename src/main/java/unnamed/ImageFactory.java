/*
 * Declares a single factory method that builds an ItemPredicate from a SourceContext.
 */
package unnamed;

public interface ImageFactory {
    ItemPredicate create(SourceContext context);
}
