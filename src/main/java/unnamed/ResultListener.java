/*
 * A single-method callback that receives a MenuBuilder through onResult.
 */
package unnamed;

public interface ResultListener {
    void onResult(MenuBuilder menuBuilder);
}
