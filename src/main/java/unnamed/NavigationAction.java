/*
 * Zero-argument callback in which kind picks one action against the host. Kind 0 fetches the home
 * view model from the host's store. Kinds 1 to 4, 6 and 7 each start an explicit activity from the
 * host activity. Kind 5 turns off a video preference. Any other kind starts the artist list from
 * the host's context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telnovan.huangmei.ui.artist.ArtistListActivity;
import com.telnovan.huangmei.ui.board.BoardListActivity;
import com.telnovan.huangmei.ui.faceoff.FaceOffActivity;
import com.telnovan.huangmei.ui.opera.OperasActivity;
import com.telnovan.huangmei.ui.organization.OrgsActivity;
import com.telnovan.huangmei.ui.search.SearchActivity;
import com.telnovan.huangmei.ui.show.ShowForecastActivity;
import com.telnovan.huangmei.ui.video.VideoListActivity;

import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0<Object> {
    /**
     * Selects the branch in invoke. Negative values and values above 7 all take the default
     * branch.
     */
    public final int kind;
    public final NavigationHost host;

    public NavigationAction(NavigationHost homeActivity, int kind) {
        this.kind = kind;
        this.host = homeActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        NavigationHost homeActivity = this.host;
        switch (this.kind) {
            case 0:
                // The key is the default-key prefix plus the canonical class name, so the same
                // store returns the same view model instance.
                return new ViewModelProvider(homeActivity.getStore(), HomeViewModel.Companion.getFactory()).get(HomeViewModel.class);
            case 1:
                Activity activity = homeActivity.getActivity();
                // Each Intent names its target activity class explicitly and uses the host
                // activity as its context.
                activity.startActivity(new Intent(activity, OrgsActivity.class));
                return unit;
            case 2:
                Context activity2 = homeActivity.getActivity();
                activity2.startActivity(new Intent(activity2, BoardListActivity.class));
                return unit;
            case 3:
                Context activity3 = homeActivity.getActivity();
                Intent intent = new Intent(activity3, SearchActivity.class);
                // The search screen is always started with an empty string under the "keyword"
                // extra.
                intent.putExtra("keyword", "");
                activity3.startActivity(intent);
                return unit;
            case 4:
                Context activity4 = homeActivity.getActivity();
                activity4.startActivity(new Intent(activity4, OperasActivity.class));
                return unit;
            case 5:
                // This branch starts no activity. It only passes false to VideoPrefs.setEnabled
                // for the host activity.
                VideoPrefs.setEnabled(homeActivity.getActivity(), false);
                return unit;
            case 6:
                Context activity5 = homeActivity.getActivity();
                activity5.startActivity(new Intent(activity5, FaceOffActivity.class));
                return unit;
            case 7:
                Context activity6 = homeActivity.getActivity();
                activity6.startActivity(new Intent(activity6, ShowForecastActivity.class));
                return unit;
            default:
                // getContext can return null here, and in that case nothing is started.
                Context context = homeActivity.getContext();
                if (context != null) {
                    context.startActivity(new Intent(context, ArtistListActivity.class));
                }
                return unit;
        }
    }
}
