/*
 * Holds one shared instance in INSTANCE; the class has no other fields and no methods.
 */
package unnamed;

public final class SingletonInstance {
   public static final SingletonInstance INSTANCE = new SingletonInstance();
}
