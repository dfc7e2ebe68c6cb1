/*
 * Collects ids from owner.queryIds inside an IMMEDIATE transaction. It returns an empty set when a
 * transaction is already open or an SQLException is thrown.
 */
package unnamed

import android.database.SQLException

class TransactionQueryContinuation(
    private val owner: QueryRepository,
) {
    suspend operator fun invoke(database: TransactionDatabase): Set<Int> {
        // Nothing is queried while a transaction is already open.
        if (database.isInTransaction()) return emptySet()

        return try {
            database.transaction(TransactionMode.IMMEDIATE) {
                owner.queryIds(this)
            }
        } catch (e: SQLException) {
            emptySet()
        }
    }
}
