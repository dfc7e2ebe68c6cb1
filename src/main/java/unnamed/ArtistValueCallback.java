/*
 * Routes each one-argument callback of the artist list screen to ArtistListActivity by the id
 * fixed when it is built, so one class fills every Function1 slot that ArtistScreens and
 * ListDialogs take. invoke casts the value to what its id expects and always returns Unit.
 */
package unnamed;

import com.telnovan.huangmei.data.model.Artist;
import com.telnovan.huangmei.data.model.Genre;
import com.telnovan.huangmei.ui.artist.ArtistListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The artist list screen's one-argument callbacks in one class, chosen by id: 0 an artist of the
 * grid, 1 a closed feed ad, 2 a genre ticked in the genre filter, 3 a filter tab, 4 a role,
 * 5 a special category, 6 an artist of the index.
 */
public final class ArtistValueCallback implements Function1 {
    public final ArtistListActivity activity;
    public final int id;

    public ArtistValueCallback(ArtistListActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final Object invoke(Object value) {
        // Any id outside 0 to 5 takes the default branch, the one for the index pick.
        switch (this.id) {
            case 0:
                // Feed ads in the grid are not artists and open nothing here.
                if (value instanceof Artist) {
                    ArtistListActivity.openArtist(this.activity, (Artist) value);
                }
                break;
            case 1:
                this.activity.jobHolder.remove(value);
                break;
            case 2: {
                Genre genre = (Genre) value;
                // Flips the flag in place; ListDialogs bumps its own counter after this call so
                // the tick shows.
                genre.setSelected(!genre.isSelected());
                break;
            }
            case 3:
                this.activity.onTabClick((CategoryItem) value);
                break;
            case 4:
                // The Integer is unboxed here, so a null value would throw.
                this.activity.onRoleSelected((Integer) value);
                break;
            case 5:
                this.activity.onSpecialSelected((ArtistCategory) value);
                break;
            default:
                // isNavigating is cleared before opening. Unlike case 0, the cast here throws if
                // the value is not an Artist.
                this.activity.isNavigating.setValue(Boolean.FALSE);
                ArtistListActivity.openArtist(this.activity, (Artist) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
