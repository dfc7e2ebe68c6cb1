/*
 * Registers tableIds in the shared observer counts under the lock, syncs triggers when needed,
 * then forwards invalidations to the collector until collection ends, and unregisters in finally.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

fun TableChangeTracker.observeTables(
  tableIds: IntArray,
  emitInitialState: Boolean,
  resolvedTableNames: Array<String>
): suspend FlowCollector<Set<String>>.() -> Unit = {
    val states = observedTableStates
    val shouldSync: Boolean
    states.lock.lock()
    try {
        var changed = false
        // The first observer of a table requires the triggers to be synced
        for (tableId in tableIds) {
            // Post-increment compares the old count, so only a 0 to 1 step marks needsSync; a
            // count of 2 just becomes 3.
            if (states.observerCounts[tableId]++ == 0L) {
                states.needsSync = true
                changed = true
            }
        }
        // Also syncs when an earlier change is still pending, even if these ids added nothing.
        shouldSync = changed || states.needsSync || states.pendingSync
    } finally {
        states.lock.unlock()
    }
    if (shouldSync) {
        // The sync runs after the lock is released, on the database's coroutine context.
        val context = coroutineContextOf(database, false)
        withContext(context) {
            syncTriggers()
        }
    }
    try {
        invalidatedTables.collect(
          TableInvalidationCollector(VersionHolder(), emitInitialState, this, resolvedTableNames, tableIds)
        )
    } finally {
        val removedStates = observedTableStates
        removedStates.lock.lock()
        try {
            // The last observer leaving a table requires the triggers to be synced
            for (tableId in tableIds) {
                // An old value of 1 means this was the last observer; a count of 3 drops to 2
                // without marking.
                if (removedStates.observerCounts[tableId]-- == 1L) {
                    removedStates.needsSync = true
                }
            }
        } finally {
            removedStates.lock.unlock()
        }
    }
}
