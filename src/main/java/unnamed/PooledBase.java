/*
 * Abstract node base that adds one ImageLoader, built with 8 and shared as a static by every
 * subclass.
 */
package unnamed;

abstract public class PooledBase extends BaseNode implements NodeBehavior {
  public static final ImageLoader POOL = new ImageLoader(8);
}
