/*
 * Callback that takes no arguments and returns an Object.
 */
package unnamed;

public interface Function0 extends FunctionBase {
    Object invoke();
}
