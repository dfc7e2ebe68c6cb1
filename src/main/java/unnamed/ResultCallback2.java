/*
 * Single-method callback that receives a MultiTypeHolder result.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(MultiTypeHolder holder);
}
