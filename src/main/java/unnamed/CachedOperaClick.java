/*
 * Turns a click on a row of the cached operas' list into playback. The captured activity supplies
 * its context and its current list, and the clicked Opera goes to OperaActions.playOpera.
 */
package unnamed;

import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.tool.music.PlayerService;
import com.telnovan.huangmei.ui.opera.CachedOperasActivity;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A click on a cached opera: opens it with the cached list as its playlist (the app's role of
 * SwitchFunction case 22, moved here as it stands).
 */
public final class CachedOperaClick implements Function1 {
    public final Object captured;

    public CachedOperaClick(Object captured) {
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
                CachedOperasActivity activity = (CachedOperasActivity) captured;
                Opera opera = (Opera) arg;
                // getClass throws NullPointerException on a null opera before playback starts.
                opera.getClass();
                HashMap info = PlayerService.mediaInfo;
                // operaList is read at the moment of the click, so the playlist is the list as
                // currently shown.
                OperaActions.playOpera(activity.mContext, (List) activity.operaList.getValue(), opera, null, 24);
                return unit;
    }
}
