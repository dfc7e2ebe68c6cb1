/*
 * Keeps one shared AltInstance and one shared DefaultInstances, both created when the class
 * initializes.
 */
package unnamed;

public final class DefaultInstances {
   public static final AltInstance ALT_INSTANCE;
   public static final DefaultInstances INSTANCE = new DefaultInstances();

   static {
	  ALT_INSTANCE = new AltInstance();
   }
}
