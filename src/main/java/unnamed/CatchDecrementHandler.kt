/*
 * Decrements the owner's counter once per handled throwable and ignores the throwable itself.
 */
package unnamed

class CatchDecrementHandler(private val owner: CounterHolder) {

    fun handle(e: Throwable) {
        val owner = owner
        owner.counter.decrementAndGet()
    }
}
