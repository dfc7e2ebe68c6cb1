/*
 * Composable body object: Compose calls invoke with its composer and a changed mask, and the body
 * either skips its group or draws GenreScreen for the stored activity.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.ui.genre.GenreActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Root Compose body of GenreActivity: draws GenreScreen for the activity. */
public final class GenreContent implements Function2<Composer, Integer, Unit> {
    public final GenreActivity activity;
    public final int kind;

    public GenreContent(GenreActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // When the low two bits of changed equal 2 and the composer allows skipping, the previous
        // output is kept; in every other case GenreScreen is drawn again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            GenreScreenKt.GenreScreen(activity, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
