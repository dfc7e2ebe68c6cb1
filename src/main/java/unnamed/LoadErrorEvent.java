/*
 * Holds the arguments of one load-error notification. When accept is given a
 * MediaSourceEventListener, it replays them as an onLoadError call, taking the window index and
 * media period id from the dispatcher payload.
 */
package unnamed;

import java.io.IOException;

public final class LoadErrorEvent implements ResultConsumer {

    public final IOException error;
    public final boolean delivered;

    public final MediaEventDispatcher payload;
    public final DataSpec sourceInfo;
    public final MediaLoadData callbackData;

    public LoadErrorEvent(MediaEventDispatcher payload, DataSpec sourceInfo, MediaLoadData callbackData, IOException error, boolean delivered) {
        this.payload = payload;
        this.sourceInfo = sourceInfo;
        this.callbackData = callbackData;
        this.error = error;
        this.delivered = delivered;
    }

    @Override
    public final void accept(Object listener) {
        // A listener that is not a MediaSourceEventListener makes this cast throw
        // ClassCastException.
        MediaSourceEventListener eventListener = (MediaSourceEventListener) listener;

        eventListener.onLoadError(payload.windowIndex, (MediaPeriodId) payload.mediaPeriodId, sourceInfo, callbackData, error, delivered);
    }
}
