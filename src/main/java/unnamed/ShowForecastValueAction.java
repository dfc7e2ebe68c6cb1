package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.telnovan.huangmei.data.model.HmShow;
import com.telnovan.huangmei.ui.show.ShowForecastActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The show forecast's per-show actions, by kind, on the index of a listed show: 0 opens it, 1
 * opens its source link, 2 opens its ticket link.
 */
public final class ShowForecastValueAction implements Function1<Integer, Unit> {
    public final ShowForecastActivity activity;
    public final int kind;

    public ShowForecastValueAction(ShowForecastActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Integer position) {
        if (kind == 0) {
            activity.openShow(position);
            return Unit.INSTANCE;
        }
        List<HmShow> shows = activity.showsState.getValue();
        if (position < 0 || position >= shows.size()) {
            return Unit.INSTANCE;
        }
        HmShow show = shows.get(position);
        String url = kind == 1 ? show.getLink() : show.getTicketInfo();
        // Only web addresses are opened; a ticket text such as a price is just shown.
        if (url != null && url.startsWith("http")) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        return Unit.INSTANCE;
    }
}
