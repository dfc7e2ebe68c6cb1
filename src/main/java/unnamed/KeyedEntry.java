/*
 * Context chain element that can report its own key.
 */
package unnamed;

public interface KeyedEntry extends ContextChain {
    ContextKey getKey();
}
