package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The app's event bus: the player service and the downloads post PlayerEvents here (tryEmit, from
 * any thread), the screens collect them while started. Nothing is replayed to a new collector.
 */
object EventHub {
    @JvmField
    val events: MutableSharedFlow<Any> = MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST)
}
