/*
 * Callback type taking four arguments and returning an arbitrary result object.
 */
package unnamed;

public interface ComposeFunction4 extends FunctionMarker {
    Object invoke(Object orientation1, Object scrollState1, Object orientation2, Object scrollState2);
}
