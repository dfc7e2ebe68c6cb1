/*
 * Requires implementers to provide release(), and holds one shared x01 constant.
 */
package unnamed;

public interface se1 {
   x01 e0 = new x01(14);


   void release();
}
