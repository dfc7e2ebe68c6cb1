/*
 * Keeps one user-info state in a MutableStateFlow and exposes it read-only through actions.
 * enqueue attaches a new event and raises the result counter using a lock-free compare-and-set
 * retry.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ActionQueueViewModel extends ViewModel {
    public final MutableStateFlow<UserInfoState> stateFlow = StateFlowKt.MutableStateFlow(new UserInfoState(null, 0, 0, null));
    public final StateFlow<UserInfoState> actions = FlowKt.asStateFlow(stateFlow);

    public final void enqueue(UserInfoEventType kind, boolean ok, String message) {
        while (true) {
            MutableStateFlow<UserInfoState> stateCell = this.stateFlow;
            UserInfoState current = stateCell.getValue();
            UserInfoState state = current;
            // Retries until no other writer has changed the value between the read and the swap; a
            // resultId of 4 becomes 5.
            if (stateCell.compareAndSet(current, UserInfoState.copy(state, null, 0, state.resultId + 1, new UserInfoEvent(kind, ok, message), 3))) {
                return;
            }
        }
    }
}
