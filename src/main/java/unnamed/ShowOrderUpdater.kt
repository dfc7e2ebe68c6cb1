/*
 * Gives the shows in the reference an order above the current maximum and batch-inserts them.
 */
package unnamed

import com.telnovan.huangmei.data.model.HmShow
import java.util.concurrent.atomic.AtomicReference

/**
 * 为传入的 shows 统一设置 order：最大 order + 1
 */
suspend fun <T> EventHolder<T>.updateShowOrder(
    shows: AtomicReference<List<HmShow>?>
) {
    val max = showQueries.fetchMaxOrderShow().getOrNull()
    // A failed or empty lookup yields 0, so the shows get order 1.
    val maxOrder = max?.order ?: 0
    shows.get()!!.forEach { show ->
        show.order = maxOrder + 1
    }
    showQueries.batchInsert(shows.get()!!)
}
