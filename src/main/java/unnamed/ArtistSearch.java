/*
 * Builds an explicit intent for ArtistActivity carrying artistId, name and artistAvatar, and
 * starts it through ActivityStarter with options built from null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.telnovan.huangmei.ui.artist.ArtistActivity;

/** Opens the artist page by id or, failing that, by name (ArtistActivity reads these extras). */
public final class ArtistSearch {
    private ArtistSearch() {
    }

    /** mask: Kotlin default-argument bits; a defaulted id or avatar stays null. */
    public static void openAsArtist(Context context, String artistId, String name, String avatar, int mask) {
        // An explicit intent, so only ArtistActivity can receive it.
        Intent intent = new Intent(context, ArtistActivity.class);
        intent.putExtra("artistId", artistId);
        intent.putExtra("name", name);
        intent.putExtra("artistAvatar", avatar);
        ActivityStarter.start(context, intent, ActivityStarter.buildOptions(null));
    }
}
