/*
 * Handles taps on OperasActivity, with the action chosen by kind and one argument per call. Kind 0
 * handles a filter chip tapped by position, 1 plays an opera, 2 picks a genre by position, 3 sets
 * the empty flag, 4 picks a tune from the view model's artists list, and any other kind picks an
 * Artist. Each pick resets the filters, marks the matching chip selected and retitles it with the
 * chosen name plus a marker, increments scrollState and reloads the view model. An artist pick
 * also increments "searchCount" on the Artist with the same name in filterList and sends the
 * update through Bmob.
 */
package unnamed;

import android.widget.Toast;

import androidx.compose.runtime.MutableIntState;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.listener.UpdateListener;

import com.telnovan.huangmei.data.model.Artist;
import com.telnovan.huangmei.data.model.Genre;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.data.model.VTune;
import com.telnovan.huangmei.ui.opera.OperasActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OperasClickHandler implements Function1 {
    /**
     * 0 is a chip tap, 1 plays, 2 is a genre pick, 3 is the empty flag, 4 is a tune pick, and any
     * other value is an artist pick.
     */
    public final int kind;
    public final OperasActivity activity;

    public OperasClickHandler(OperasActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        int i = 0;
        Object found = null;
        Unit unit = Unit.INSTANCE;
        OperasActivity activity = this.activity;
        switch (kind) {
            case 0: {
                MutableIntState scrollState = activity.scrollState;
                int position = (Integer) obj;
                // The tapped chip's key decides the action: "genre", "vt" and "artist" open menus,
                // while "all" and any other key apply the chip directly.
                String key = ((CategoryItem) activity.getViewModel().filterChips.get(position)).getKey();
                switch (key) {
                    case "genre":
                        activity.showGenreMenu.setValue(Boolean.TRUE);
                        break;
                    case "all":
                        // Tapping a chip that is already selected returns before scrollState
                        // changes or a reload starts.
                        if (((CategoryItem) activity.getViewModel().filterChips.get(0)).selected) {
                            return unit;
                        }
                        activity.resetFilters();
                        ((CategoryItem) activity.getViewModel().filterChips.get(0)).selected = true;
                        activity.getViewModel().reload();
                        break;
                    case "vt": {
                        // Before the menu opens, each tune is marked selected only when its name
                        // equals the current keyword, which the tune pick in kind 4 sets.
                        ArrayList tunes = activity.getViewModel().artists;
                        int size = tunes.size();
                        while (i < size) {
                            Object item = tunes.get(i);
                            i++;
                            VTune tune = (VTune) item;
                            tune.setSelected(Intrinsics.areEqual(tune.getName(), activity.getViewModel().keyword));
                        }
                        activity.showVtMenu.setValue(Boolean.TRUE);
                        break;
                    }
                    case "artist": {
                        List allArtists = activity.filterList;
                        // The artist menu opens only when filterList is non-null and non-empty;
                        // otherwise a short toast is shown, and scrollState is still incremented
                        // below.
                        if (allArtists != null && !allArtists.isEmpty()) {
                            activity.showArtistMenu.setValue(Boolean.TRUE);
                            break;
                        }
                        Toast.makeText(activity, "\u6570\u636e\u4e0d\u5b8c\u6574\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    default:
                        if (((CategoryItem) activity.getViewModel().filterChips.get(position)).selected) {
                            return unit;
                        }
                        activity.resetFilters();
                        ((CategoryItem) activity.getViewModel().filterChips.get(position)).selected = true;
                        activity.getViewModel().reload();
                        break;
                }
                // Reached for every key except the early returns above.
                scrollState.setIntValue(scrollState.getIntValue() + 1);
                return unit;
            }
            case 1:
                // Hands the tapped Opera to the activity's static playOpera.
                OperasActivity.playOpera(activity, (Opera) obj);
                return unit;
            case 2: {
                MutableIntState scrollState = activity.scrollState;
                int position = (Integer) obj;
                activity.showGenreMenu.setValue(Boolean.FALSE);
                activity.resetFilters();
                ((Genre) activity.getViewModel().genres.get(position)).setSelected(true);
                ArrayList chips = activity.getViewModel().filterChips;
                int size = chips.size();
                while (i < size) {
                    Object chip = chips.get(i);
                    i++;
                    // Finds the first chip whose key is "genre"; if there is none, only the scroll
                    // bump and the reload happen.
                    if (((CategoryItem) chip).getKey().equals("genre")) {
                        found = chip;
                        break;
                    }
                }
                CategoryItem entry = (CategoryItem) found;
                if (entry != null) {
                    entry.selected = true;
                    // The title is the genre name followed by a fixed marker; String.valueOf turns
                    // a null name into "null".
                    entry.title = String.valueOf(((Genre) activity.getViewModel().genres.get(position)).getName()).concat("\u25bc");
                }
                scrollState.setIntValue(scrollState.getIntValue() + 1);
                activity.getViewModel().reload();
                return unit;
            }
            case 3:
                // The argument must be a Boolean.
                activity.isEmpty.setValue((Boolean) obj);
                return unit;
            case 4: {
                MutableIntState scrollState = activity.scrollState;
                int position = (Integer) obj;
                activity.showVtMenu.setValue(Boolean.FALSE);
                activity.resetFilters();
                ArrayList tunes = activity.getViewModel().artists;
                int size = tunes.size();
                int j = 0;
                // Clears every tune's selection, then selects the chosen one and makes its name
                // the keyword.
                while (j < size) {
                    Object tune = tunes.get(j);
                    j++;
                    ((VTune) tune).setSelected(false);
                }
                ((VTune) activity.getViewModel().artists.get(position)).setSelected(true);
                SongListViewModel viewModel = activity.getViewModel();
                String name = ((VTune) activity.getViewModel().artists.get(position)).getName();
                viewModel.keyword = name;
                ArrayList chips = activity.getViewModel().filterChips;
                int chipCount = chips.size();
                while (i < chipCount) {
                    Object chip = chips.get(i);
                    i++;
                    if (((CategoryItem) chip).getKey().equals("vt")) {
                        found = chip;
                        break;
                    }
                }
                CategoryItem entry = (CategoryItem) found;
                if (entry != null) {
                    entry.selected = true;
                    entry.title = String.valueOf(((VTune) activity.getViewModel().artists.get(position)).getName()).concat("\u25bc");
                }
                scrollState.setIntValue(scrollState.getIntValue() + 1);
                activity.getViewModel().reload();
                return unit;
            }
            default: {
                MutableIntState scrollState = activity.scrollState;
                Artist artist = (Artist) obj;
                activity.showArtistMenu.setValue(Boolean.FALSE);
                activity.resetFilters();
                ArrayList chips = activity.getViewModel().filterChips;
                int size = chips.size();
                int j = 0;
                Object chip;
                // Finds the first chip whose key is "artist"; chip is null when none matches, and
                // then selectedArtist is left unchanged.
                do {
                    if (j >= size) {
                        chip = null;
                        break;
                    }
                    chip = chips.get(j);
                    j++;
                } while (!((CategoryItem) chip).getKey().equals("artist"));
                CategoryItem entry = (CategoryItem) chip;
                if (entry != null) {
                    entry.selected = true;
                    entry.title = String.valueOf(artist.getName()).concat("\u25bc");
                    activity.getViewModel().selectedArtist = artist;
                }
                scrollState.setIntValue(scrollState.getIntValue() + 1);
                activity.getViewModel().reload();
                ArrayList allArtists = activity.filterList;
                // A null filterList throws an uninitialized-property error named "allArtists",
                // after the reload has already started.
                if (allArtists == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("allArtists");
                    throw null;
                }
                int artistCount = allArtists.size();
                while (i < artistCount) {
                    Object candidate = allArtists.get(i);
                    i++;
                    // Matches by name rather than identity, taking the first artist with an equal
                    // name.
                    if (Intrinsics.areEqual(((Artist) candidate).getName(), artist.getName())) {
                        found = candidate;
                        break;
                    }
                }
                // With a match, the table name is set to "Artist", searchCount is incremented and
                // the update is sent with no listener; without a match nothing is sent.
                BmobObject match = (Artist) found;
                if (match != null) {
                    match.setTableName("Artist");
                }
                if (match != null) {
                    match.increment("searchCount");
                }
                if (match != null) {
                    match.update((UpdateListener) null);
                }
                return unit;
            }
        }
    }
}
