/*
 * Holds the web page state in one flow. setTitle swaps in a copy of the current state with a new
 * title.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The web screen's page state (progress, error overlay, title), shared by the page clients. */
public final class WebPageViewModel {
    /** No progress bar until a load reports less than 100. */
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(new WebPageUtils(100, false, ReloadMode.RELOAD, ""));

    public final void setTitle(String title) {
        Object value;
        // The compare-and-set loop retries whenever another writer changed the value in between,
        // so a concurrent progress or error update is not lost. The other three fields are kept
        // from the current value.
        do {
            value = state.getValue();
        } while (!state.compareAndSet(value, WebPageUtils.copy$default((WebPageUtils) value, 0, false, null, title, 7)));
    }
}
