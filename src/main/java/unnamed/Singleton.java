/*
 * Creates one shared, stateless instance in INSTANCE when the class initializes.
 */
package unnamed;

public final class Singleton {public static final Singleton INSTANCE = new Singleton();}
