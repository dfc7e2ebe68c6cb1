/*
 * Emits PressEnd for the press to the owner's interaction source, if one exists.
 */
package unnamed

class PressHandler(
    private val owner: ParentView,
    private val press: PointerResult
) {
    suspend fun handle() {
        val source = owner.interactionSource ?: return
        (source as InteractionSourceImpl).emit(PressEnd(press))
    }
}
