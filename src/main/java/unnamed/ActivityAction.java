/*
 * Runs one of four actions for a BoardListActivity as a Kotlin Function0, with the action chosen
 * by the index fixed at construction. Index 0 returns the activity's BoardListViewModel. Index 1
 * finishes the activity, and index 2 calls load on the view model. Any other index calls load only
 * when the current UI state is not loading.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.telnovan.huangmei.ui.board.BoardListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityAction implements Function0<Object> {
    public final int index;
    public final BoardListActivity activity;

    public ActivityAction(BoardListActivity boardListActivity, int index) {
        this.index = index;
        this.activity = boardListActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        BoardListActivity boardListActivity = this.activity;
        switch (this.index) {
            case 0: {
                ViewModelProvider.Factory factory = BoardListViewModel.factory;
                factory.getClass();
                // The provider is built on the activity's ViewModelStore, so repeated calls with
                // the same key return the instance already held there rather than a new one.
                ViewModelProvider provider = new ViewModelProvider(boardListActivity.getViewModelStore(), factory, boardListActivity.getDefaultViewModelCreationExtras());
                Class<BoardListViewModel> type = BoardListViewModel.class;
                String name = type.getCanonicalName();
                BoardListViewModel viewModel;
                if (name != null) {
                    viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name), type);
                } else {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                return viewModel;
            }
            case 1: {
                boardListActivity.finish();
                return unit;
            }
            case 2: {
                boardListActivity.getViewModel().load();
                return unit;
            }
            default: {
                // While the UI state reports loading, load is not called again, so a repeated
                // trigger during a load does nothing.
                if (!((BoardListState) boardListActivity.getViewModel().getUiState().getValue()).getLoading()) {
                    boardListActivity.getViewModel().load();
                }
                return unit;
            }
        }
    }
}
