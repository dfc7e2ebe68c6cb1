/*
 * Callback object that finishes a BroadcastReceiver.PendingResult when invoked, so the system
 * treats the broadcast as handled.
 */
package unnamed;

import android.content.BroadcastReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Finishes a broadcast's pending result (from goAsync) once the work it waited for is done. */
public final class ResultFinisher implements Function0<Unit> {
    private final BroadcastReceiver.PendingResult pendingResult;

    public ResultFinisher(BroadcastReceiver.PendingResult pendingResult) {
        this.pendingResult = pendingResult;
    }

    @Override
    public final Unit invoke() {
        // A pending result can be finished only once; a second invoke makes the platform throw
        // IllegalStateException.
        pendingResult.finish();
        return Unit.INSTANCE;
    }
}
