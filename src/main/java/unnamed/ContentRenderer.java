/*
 * Contract for rendering an object with a StyleConfig inside a ComposeScope at a given nodePath.
 */
package unnamed;

public interface ContentRenderer {
    void render(Object obj, StyleConfig styleConfig, ComposeScope composeScope, int nodePath);
}
