/*
 * Two-argument test over an object and a MediaEntry; each implementation defines what a match is.
 */
package unnamed;

public interface ItemPredicate {
  boolean matches(Object song, MediaEntry mediaItem);
}
