/*
 * Callback that receives a layout scope, its constraints and the measure result in one call.
 */
package unnamed;

public interface MeasureListener {
    void dispatch(LayoutScope scope, Constraints constraints, MeasureResult measureResult);
}
