package unnamed;

import com.telnovan.huangmei.ui.show.ShowForecastActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Function reference to selectCity(I)V on a ShowForecastActivity receiver. */
public final class ShowForecastHandlerRef implements Function1<Integer, Unit> {
    public final ShowForecastActivity receiver;

    public ShowForecastHandlerRef(ShowForecastActivity receiver) {
        this.receiver = receiver;
    }

    @Override
    public final Unit invoke(Integer index) {
        receiver.selectCity(index);
        return Unit.INSTANCE;
    }
}
