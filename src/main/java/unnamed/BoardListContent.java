/*
 * Builds the board list's Compose content in two layers from one class. The outer instance creates
 * an inner one around the same activity, keeps it as a remembered composable lambda and passes it
 * to LoadableContent. The inner instance then draws BoardListScreen.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.telnovan.huangmei.ui.board.BoardListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** id 0 wraps the id 1 body in the theme; id 1 draws the board list from the activity's states. */
public final class BoardListContent implements Function2<Composer, Integer, Unit> {
    public final BoardListActivity activity;
    public final int id;

    public BoardListContent(BoardListActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        int flags = changed;
        // A value of 2 in the low two bits of changed means the caller saw no change. Only then
        // may the composer skip the whole group, and nothing is redrawn.
        if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (this.id == 0) {
            // rememberComposableLambda keeps one composable lambda in the composition and gives it
            // this inner body, which LoadableContent receives.
            Function2 body = ComposableLambdaKt.rememberComposableLambda(-1361424418, true, new BoardListContent(activity, 1), composer, 54);
            LoadableContentKt.LoadableContent(body, composer, 6);
        } else {
            BoardListScreenKt.BoardListScreen(activity, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
