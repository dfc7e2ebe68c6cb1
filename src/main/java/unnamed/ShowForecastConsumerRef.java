package unnamed;

import com.telnovan.huangmei.ui.show.ShowForecastActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Function reference to selectFilter(I)V on a ShowForecastActivity receiver. */
public final class ShowForecastConsumerRef implements Function1<Integer, Unit> {
    public final ShowForecastActivity receiver;

    public ShowForecastConsumerRef(ShowForecastActivity receiver) {
        this.receiver = receiver;
    }

    @Override
    public final Unit invoke(Integer index) {
        receiver.selectFilter(index);
        return Unit.INSTANCE;
    }
}
