/*
 * Decides what back does on the board list, working only through the activity's selectedIds and
 * themeColor states.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.prinolio.yue.R;
import com.telnovan.huangmei.ui.board.BoardListActivity;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

/**
 * The board list's back handler: with boards expanded, back folds them all and the colours return
 * to the app's; otherwise the screen closes.
 */
public final class BoardListBackHandler implements Function1<OnBackPressedCallback, Unit> {
    public final BoardListActivity activity;
    public final int kind;

    public BoardListBackHandler(BoardListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(OnBackPressedCallback callback) {
        BoardListActivity activity = this.activity;
        // With any board expanded, the first back only folds them. For example, two open boards
        // take one back to fold and a second back to close the screen.
        if (!((Set) activity.selectedIds.getValue()).isEmpty()) {
            activity.selectedIds.setValue(SetsKt.emptySet());
            // The header colour goes back to R.color.colorPrimary in the same step as the fold.
            activity.themeColor.setValue(activity.getColor(R.color.colorPrimary));
            // Returning here leaves the activity open, so finish runs only when nothing is
            // expanded.
            return Unit.INSTANCE;
        }
        activity.finish();
        return Unit.INSTANCE;
    }
}
