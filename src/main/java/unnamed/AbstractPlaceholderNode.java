/*
 * Content marker node whose constructor passes null for both ContentNode arguments.
 */
package unnamed;

public abstract class AbstractPlaceholderNode extends ContentNode implements ContentMarker {
    protected AbstractPlaceholderNode() {
        super(null, null);
    }
}
