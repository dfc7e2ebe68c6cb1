/*
 * A callable that takes one Object and returns an Object.
 */
package unnamed;

public interface Function1 extends Function3 {
    Object invoke(Object arg);
}
