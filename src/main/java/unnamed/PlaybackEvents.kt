package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The process-wide stream of player events (see PlayerEvent) that the screens collect. */
object PlaybackEvents {
    @JvmField
    val events: MutableSharedFlow<Any> =
        MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST)
}
