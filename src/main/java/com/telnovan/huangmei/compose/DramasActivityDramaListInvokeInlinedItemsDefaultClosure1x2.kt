/*
 * Maps a list index to a key by passing items[index] to key, and an out-of-range index throws.
 */
package com.telnovan.huangmei.compose

class DramasActivityDramaListInvokeInlinedItemsDefaultClosure1x2(
    private val key: (Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(items[index])
}
