package unnamed;

import com.telnovan.huangmei.data.model.Board;

public final class ToggleBoardFunction extends FunctionReference implements Callback0 {
    public ToggleBoardFunction(final Object o) {
        super(0, o, HomeViewModel.class, "toggleBoard", "toggleBoard()V", 0);
    }

    public final void toggleBoard() {
        final HomeViewModel homeViewModel = (HomeViewModel)super.receiver;
        final UiStateFlow uiState = homeViewModel.uiState;
        // Without board info there is nothing to expand, so the toggle does nothing.
        final Board boardInfo = ((HomeUiState)uiState.getValue()).board;
        if (boardInfo == null) {
            return;
        }
        final boolean boardExpanded = ((HomeUiState)uiState.getValue()).expanded;
        final boolean toggled = !boardExpanded;
        Object value;
        // Retries until the compare-and-set succeeds, so concurrent updates to other fields are
        // not lost; only the expanded flag changes.
        do {
            value = uiState.getValue();
        } while (!uiState.compareAndSet(value, HomeUiState.copy((HomeUiState)value, null, null, 0, null, null, null, null, null, null, null, false, null, null, null, null, false, toggled, 0, false, 458751)));
        // Operas are fetched only when opening the board, the list is still empty and the
        // comma-separated opera string is not empty.
        if (!boardExpanded && ((HomeUiState)uiState.getValue()).operaList.isEmpty() && boardInfo.operaString.length() > 0) {
            final Board board = ((HomeUiState)uiState.getValue()).board;
            if (board != null) {
                final String[] operas = (String[])CharSequenceMath.split(board.operaString, new String[]{","}, 6).toArray(new String[0]);
                // Splitting can still yield nothing, in which case no fetch is started.
                if (operas.length != 0) {
                    Coroutines.launch(UiExtensions.getViewModelScope(homeViewModel), null, null, new HomeOperasCacher(homeViewModel, operas, null), 3);
                }
            }
        }
    }

    @Override
    public Object invoke() {
        toggleBoard();
        return Unit.INSTANCE;
    }
}
