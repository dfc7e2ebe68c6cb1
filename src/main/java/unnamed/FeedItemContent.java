/*
 * Draws one grid cell by looking up the picture at the given index in the captured state and
 * passing it, with the index, to the fragment's PicCell.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.data.model.HmPic;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** One cell of the picture wall grid: the picture at the cell's index, which opens the pager. */
public final class FeedItemContent implements Function4 {
    public final PicPageUiState state;
    public final FeedTabFragment fragment;

    public FeedItemContent(PicPageUiState state, FeedTabFragment fragment) {
        this.state = state;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composerObj, Object changedObj) {
        int position = ((Number) index).intValue();
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        int flags = changed;
        // When the caller's flags say nothing about the index, the composer is asked whether it
        // changed and the answer is folded into the flags.
        if ((changed & 48) == 0) {
            flags |= composer.changed(position) ? 32 : 16;
        }
        // Only the index decides the cell; with it unchanged and no run forced the body is
        // skipped.
        if (composer.shouldExecute((flags & 145) != 144, flags & 1)) {
            // The index must lie inside state.pics; the grid only asks for indices below the count
            // it was given.
            fragment.PicCell((HmPic) state.pics.get(position), position, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
