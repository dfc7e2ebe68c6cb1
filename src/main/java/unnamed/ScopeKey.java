/*
 * Adds no members to ScopeElement; StableKeyElement holds one as its key.
 */
package unnamed;

public interface ScopeKey extends ScopeElement {
}
