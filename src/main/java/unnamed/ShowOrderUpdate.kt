/*
 * Gives a batch of shows the next order number after the stored maximum, then inserts them.
 */
package unnamed

import com.telnovan.huangmei.data.model.HmShow
import kotlin.jvm.internal.Ref

internal class ShowOrderUpdate(
    private val queries: BmobShowQueries,
    private val shows: Ref.ObjectRef<List<HmShow>>
) {
    suspend fun run() {
        val maxOrderShow = queries.fetchMaxOrderShow().getOrNull()
        // If the fetch fails or finds nothing, the order starts from 0. With a maximum of 7, every
        // show gets 8, so the whole batch shares one value.
        val order = maxOrderShow?.order ?: 0
        shows.element.forEach { show ->
            show.order = order + 1
        }
        queries.batchInsert(shows.element)
    }
}
