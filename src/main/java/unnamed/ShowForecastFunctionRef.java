package unnamed;

import com.telnovan.huangmei.ui.show.ShowForecastActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Function reference to refresh() on a ShowForecastActivity receiver. */
public final class ShowForecastFunctionRef implements Function0<Unit> {
    public final ShowForecastActivity receiver;

    public ShowForecastFunctionRef(ShowForecastActivity receiver) {
        this.receiver = receiver;
    }

    @Override
    public final Unit invoke() {
        receiver.refresh();
        return Unit.INSTANCE;
    }
}
