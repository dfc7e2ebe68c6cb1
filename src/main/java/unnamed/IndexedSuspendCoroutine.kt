/*
 * Moves the owner's indexTarget to the fixed index given at construction.
 */
package unnamed

class IndexedSuspendCoroutine(
    private val owner: IndexTargetHolder,
    private val index: Int
) {
    suspend operator fun invoke() {
        owner.indexTarget.moveToIndex(index)
    }
}
