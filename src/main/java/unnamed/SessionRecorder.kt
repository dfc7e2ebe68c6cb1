/*
 * Turns pointer events into hover session events on sink: on the Main pass, action 4 starts a
 * session and action 5 stops it, each in a launched coroutine. Only one session is held at a time,
 * and cancelling input or detaching closes it without suspending.
 */
package unnamed

import kotlinx.coroutines.launch

class SessionRecorder : dw3(), os4 {
    lateinit var sink: KeyedValue

    var session: HoverInteraction? = null

    override fun onCancelPointerInput() {
        releaseSession()
    }

    override fun onDetach() {
        releaseSession()
    }

    suspend fun startSession() {
        // A second start while a session is open emits nothing.
        if (session == null) {
            HoverInteraction().also {
                sink.emit(it)
                session = it
            }
        }
    }

    suspend fun stopSession() {
        session?.let {
            sink.emit(HoverStop(it))
            session = null
        }
    }

    fun releaseSession() {
        session?.let {
            // tryEmit is used because this function does not suspend and runs from
            // onCancelPointerInput and onDetach.
            sink.tryEmit(HoverStop(it))
            session = null
        }
    }

    override fun onPointerEvent(event: TouchEventState, pass: Dispatch, time: Long) {
        if (pass != Dispatch.Main) return
        when (event.actionType) {
            // pointer entered
            4 -> coroutineScope.launch {
                startSession()
            }

            // pointer exited
            5 -> coroutineScope.launch {
                stopSession()
            }
        }
    }
}
