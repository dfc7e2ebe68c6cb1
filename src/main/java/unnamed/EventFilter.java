/*
 * Single-method predicate that decides whether a given FileEvent is accepted.
 */
package unnamed;

public interface EventFilter {
    boolean accepts(FileEvent event);
}
