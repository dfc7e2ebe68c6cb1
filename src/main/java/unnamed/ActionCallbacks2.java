/*
 * Callback contract with four hooks, two of which receive a Payload.
 */
package unnamed;

public interface ActionCallbacks2 {
    void onFirst();
    void onSecond(Payload value);
    void onThird(Payload value);
    void onFourth();
}
