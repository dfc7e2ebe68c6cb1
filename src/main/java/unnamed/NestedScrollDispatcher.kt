package unnamed

/**
 * Forwards fling events to the parent of the primary parent, or to the fallback parent when there is none.
 * Without any parent the dispatch functions return a zero velocity.
 */
class NestedScrollDispatcher {

    var primaryParent: ScrollObserver? = null

    // Used when the primary parent yields no parent
    var fallbackParent: ScrollObserver? = null

    var coroutineScope: CoroutineScope? = null

    // Supplies the scope returned by getCoroutineScope
    var scopeSupplier: () -> CoroutineScope? = {
        coroutineScope
    }


    suspend fun dispatchPreFling(consumed: Long, available: Long): Velocity {
        var result =
            0L

        // Only the primary parent's own parent is used. When it is null, the fallback parent
        // answers instead.
        val parent = primaryParent?.findParent()


        if (parent == null) {
            fallbackParent?.let {
                val velocity =
                    it.onPostFling(consumed, available)
                result = velocity.value
            }
        } else {

            // The parent is looked up again here. A null result leaves the velocity at zero.
            val parent = primaryParent?.findParent()

            parent?.let {
                val velocity =
                    it.onPostFling(consumed, available)

                result = velocity.value
            }
        }

        return Velocity(result)
    }

    /**
     * There is no fallback here, so without the primary parent's parent this returns zero
     * velocity.
     */
    suspend fun dispatchPreFlingAxis(available: Long): Velocity {
        var result =
            0L

        val parent = primaryParent?.findParent()


        parent?.let {
            val velocity =
                it.onPreFling(available)
            result = velocity.value
        }

        return Velocity(result)

    }


    /**
     * Retrieves the local coroutine scope.
     * @return The local coroutine scope; throws when none is available.
     */
    val getCoroutineScope: CoroutineScope
        get() = scopeSupplier()
            ?: error("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
}
