/*
 * Holds one an0, built once at class initialization from dn0.g.
 */
package unnamed;

public abstract class DefaultSpecHolder {
   public static final an0 defaultSpec;

   static {
      dn0 content = dn0.g;
      defaultSpec = new an0(content, -91331245, false);
   }
}
