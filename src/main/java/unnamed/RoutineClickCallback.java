/*
 * Adapts ShowForecastActivity.onRoutineClicked(int) into a one-argument click callback bound to a
 * receiver activity.
 */
package unnamed;

import com.telnovan.huangmei.ui.show.ShowForecastActivity;

public final class RoutineClickCallback extends BoundFunctionRef implements ClickCallback {
    public RoutineClickCallback(Object receiver) {
        super(1, receiver, ShowForecastActivity.class, "onRoutineClicked", "onRoutineClicked(I)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Number) obj).intValue());
        return UnitValue.INSTANCE;
    }

    public final void invoke(int i) {
        ShowForecastActivity showForecastActivity = (ShowForecastActivity) this.receiver;
        int stability = ShowForecastActivity.STABILITY;
        showForecastActivity.onRoutineClicked(i);
    }
}
