package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * A one-off UI event for Compose (such as "focus the phone field"): each fire bumps a counter that
 * the composable keys an effect on.
 */
public final class EventChannel {
    public final MutableState<Integer> count = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());

    public static void fire(EventChannel channel) {
        channel.count.setValue(channel.count.getValue() + 1);
    }
}
