package unnamed;

import com.telnovan.huangmei.ui.board.BoardListActivity;

/**
 * Index-selected actions tied to one board list activity.
 */
public final class ActivityAction implements Callback0 {
    public final int index;
    public final BoardListActivity activity;

    public ActivityAction(BoardListActivity boardListActivity, int i) {
        this.index = i;
        this.activity = boardListActivity;
    }

    @Override // unnamed.Callback0
    public final Object invoke() {
        sk6 unit = sk6.INSTANCE;
        BoardListActivity boardListActivity = this.activity;
        switch (this.index) {
            case 0: {
                int stable = BoardListActivity.stable;
                ModelFactory factory = BoardListViewModel.factory;
                factory.getClass();
                ModelStore store = boardListActivity.modelStore();
                ModelExtras factoryPromise = ModelDefaults.extrasOf(boardListActivity);
                ModelProvider provider = ProviderFactory.create(factoryPromise, store, factory, factoryPromise);
                TypeRef type = TypeRefs.of(BoardListViewModel.class);
                String name = type.qualifiedName();
                BoardListViewModel viewModel;
                if (name != null) {
                    // The key is the default key prefix plus the qualified class name, so every
                    // lookup for this type gets the same shared instance.
                    viewModel = (BoardListViewModel) provider.get(type, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                } else {
                    // A class with no qualified name cannot be keyed, so it is rejected.
                    ArgumentErrors.raise("Local and anonymous classes can not be ViewModels");
                    viewModel = null;
                }
                return viewModel;
            }
            case 1: {
                int stable = BoardListActivity.stable;
                boardListActivity.finish();
                return unit;
            }
            case 2: {
                int stable = BoardListActivity.stable;
                boardListActivity.getViewModel().load();
                return unit;
            }
            default: {
                int stable = BoardListActivity.stable;
                // Skips reloading while a load is running, so requests do not overlap.
                if (!((BoardListState) boardListActivity.getViewModel().uiState.getValue()).loading) {
                    boardListActivity.getViewModel().load();
                }
                return unit;
            }
        }
    }
}
