/*
 * Declares an abstract class with no members, which cannot be instantiated directly.
 */
package unnamed;

public abstract class EmptyBase {}
