package unnamed

class ArrayIterationCollector(
    private val outer: LinkedSlotSet,
    private val inner: SlotCursor
) {
    suspend fun run(scope: ElementYielder) {
        val storage = outer.slots
        val bitset = storage.links
        var index = storage.head
        var bitIndex: Int
        // Int.MAX_VALUE ends the chain, so an empty set yields nothing.
        while (index != Int.MAX_VALUE) {
            // The next slot index is packed into bits 31..61 of the link word
            bitIndex = (bitset[index] shr 31 and 0x7fffffffL).toInt()
            // The cursor index is set before yielding, so the consumer sees the slot being
            // yielded.
            inner.current = index
            val element = outer.slots.values[index]
            scope.yieldValue(element)
            index = bitIndex
        }
    }
}
