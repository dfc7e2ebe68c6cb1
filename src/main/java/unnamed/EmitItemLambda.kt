package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * A Lambda that wraps the tracked press in a [PressEnd] and emits it to the
 * owner's interaction sink, if there is one.
 */
class EmitItemLambda(private val owner: ParentView, private val press: PressInteraction2) 
{
    suspend operator fun invoke(scope: CoroutineScope) {
        // With no sink the press end is dropped; a sink must be an InteractionChannel.
        owner.interactionSink?.let {
            val data = PressEnd(press)
            (it as InteractionChannel).emit(data)
        }
    }

}
