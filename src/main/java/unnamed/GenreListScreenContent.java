/*
 * Composable body object for the genre list page: Compose calls invoke with its composer and a
 * changed mask, and the body either skips its group or draws GenreListScreen for the stored
 * activity.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.ui.genre.GenreListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Root Compose body of GenreListActivity: draws GenreListScreen for the activity. */
public final class GenreListScreenContent implements Function2<Composer, Integer, Unit> {
    public final GenreListActivity activity;
    public final int kind;

    public GenreListScreenContent(GenreListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Low two bits equal to 2, together with a skipping composer, keep the previous output;
        // otherwise GenreListScreen is drawn again with a changed value of 0.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            GenreListScreenKt.GenreListScreen(activity, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
