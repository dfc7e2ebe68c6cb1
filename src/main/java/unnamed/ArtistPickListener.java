package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.telnovan.huangmei.ui.genre.GenreActivity;

import java.io.Serializable;

/**
 * Picker rows of BaseActivity.dispatchSearch: the chosen name runs the search of the mode the
 * picker was opened for (1 artist, 2 genre, 3 search results, other keyword search).
 */
public final class ArtistPickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Context context;
    public final String[] names;

    public ArtistPickListener(int mode, Context context, String[] names) {
        this.mode = mode;
        this.context = context;
        this.names = names;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String name = names[which];
        switch (mode) {
            case 1:
                ArtistSearch.openAsArtist(context, null, name, null, 26);
                break;
            case 2: {
                Intent intent = new Intent(context, GenreActivity.class);
                intent.putExtra("Genre", (Serializable) null);
                intent.putExtra("name", GenreNameCodec.encode(name));
                ActivityStarter.start(context, intent, ActivityStarter.buildOptions(null));
                break;
            }
            case 3:
                SearchLauncher.openSearchResult(context, name, null, null, 12);
                break;
            default:
                KeywordSearch.search(context, name);
                break;
        }
    }
}
