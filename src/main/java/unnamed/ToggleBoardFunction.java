/*
 * Flips the expanded flag in HomeViewModel's UI state and, when that expands a board whose opera
 * list is still empty, splits the board's comma-separated opera string and launches caching of the
 * pieces in the view model scope. Nothing happens at all when no board is set.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;

import com.telnovan.huangmei.data.model.Board;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ToggleBoardFunction extends FunctionReference implements Function0 {
    public ToggleBoardFunction(final Object o) {
        super(0, o, HomeViewModel.class, "toggleBoard", "toggleBoard()V", 0);
    }

    public final void toggleBoard() {
        final HomeViewModel homeViewModel = (HomeViewModel)super.receiver;
        final MutableStateFlow uiState = homeViewModel.getUiState();
        final Board boardInfo = ((HomeUiState)uiState.getValue()).getBoard();
        if (boardInfo == null) {
            return;
        }
        final boolean boardExpanded = ((HomeUiState)uiState.getValue()).getExpanded();
        final boolean toggled = !boardExpanded;
        Object value;
        // Retries compareAndSet until no other writer changed the state in between, so concurrent
        // updates to other fields are kept.
        do {
            value = uiState.getValue();
        } while (!uiState.compareAndSet(value, ((HomeUiState)value).copyExpanded(toggled)));
        // boardExpanded holds the value read before the flip, so this runs only when the board was
        // just expanded and has an empty opera list but a non-empty opera string.
        if (!boardExpanded && ((HomeUiState)uiState.getValue()).getBoardOperas().isEmpty() && boardInfo.operaString.length() > 0) {
            // The board is read again from the current state, which may differ from boardInfo if
            // another update landed after the flip.
            final Board board = ((HomeUiState)uiState.getValue()).getBoard();
            if (board != null) {
                // Empty pieces are kept, e.g. "a,,b" gives three entries and "a," gives two.
                final String[] operas = (String[])StringsKt.split(board.operaString, new String[]{","}, false, 0).toArray(new String[0]);
                if (operas.length != 0) {
                    ContextRunner.launch(ViewModelKt.getViewModelScope(homeViewModel), null, null, (scope, cont) -> HomeOperasCacherKt.cacheHomeOperas(homeViewModel, operas, cont), 3);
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
