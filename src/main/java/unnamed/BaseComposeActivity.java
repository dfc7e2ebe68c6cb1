/*
 * Adds to BaseActivity one shared flow of one-off events, which screens reach through getEventFlow
 * to emit into and collect from.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Base of the Compose screens (Home, Acc, WebPure): a BaseActivity (its context fields, status bar
 * style and dialogs, which the settings page's feedback action opens on the home screen) with a
 * flow of one-off events that the screen collects while it is started.
 */
public abstract class BaseComposeActivity extends BaseActivity {
    // Events are dropped when nobody collects: one slot, the oldest event gives way.
    private final MutableSharedFlow<Object> eventFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    /**
     * Callers get the mutable flow itself. With DROP_OLDEST an emit never suspends and tryEmit
     * always succeeds, so a slow collector sees only the latest event.
     */
    public final MutableSharedFlow<Object> getEventFlow() {
        return eventFlow;
    }
}
