/*
 * Wraps a bound ArtistListActivity's searchGenre as a one-argument function: the untyped invoke
 * casts its argument to Genre, delegates, and returns Unit.
 */
package unnamed;

import com.telnovan.huangmei.data.model.Genre;
import com.telnovan.huangmei.ui.artist.ArtistListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class GenreSearchFunction extends FunctionReferenceImpl implements Function1 {
    public GenreSearchFunction(Object activity) {
        // The receiver is the activity passed in; the name and descriptor identify the referenced
        // method.
        super(1, activity, ArtistListActivity.class, "searchGenre", "searchGenre(Lcom/telnovan/huangmei/data/model/Genre;)V", 0);
    }

    @Override
    public Object invoke(Object genreArg) {
        invoke((Genre) genreArg);
        return Unit.INSTANCE;
    }

    public final void invoke(Genre genre) {
        // A null genre throws NullPointerException here, before searchGenre runs.
        genre.getClass();
        ((ArtistListActivity) receiver).searchGenre(genre);
        return;
    }
}
