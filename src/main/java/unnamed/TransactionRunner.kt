/*
 * Runs a database block either directly on the connection or inside a transaction. Read-only work
 * uses deferred mode and other work uses immediate mode, with the host signalled before and after
 * outermost write transactions.
 */
package unnamed

class TransactionRunner(
    private val inTransaction: Boolean,
    private val isReadOnly: Boolean,
    private val internalPerform: TransactionHost,
    private val block: (DatabaseConnection) -> Any?
) {
    suspend operator fun invoke(host: TransactionConnection): Any? {
        // Without a transaction, the block gets the raw connection. A host that is not a
        // ConnectionHolder fails the cast.
        if (!inTransaction) {
            return block((host as ConnectionHolder).db())
        }

        val type = if (isReadOnly) TransactionMode.DEFERRED else TransactionMode.IMMEDIATE
        val isWrite = type == TransactionMode.IMMEDIATE

        // Sync the host before an outermost write transaction starts
        if (isWrite && !host.isInTransaction()) {
            internalPerform.begin().play()
        }

        val result = host.runIn(type) { TransactionBlock(block).invoke(this) }

        // Notify the host once the outermost write transaction has completed
        if (!isReadOnly && !host.isInTransaction()) {
            internalPerform.begin().finish()
        }

        return result
    }

    class TransactionBlock(
        private val block: (DatabaseConnection) -> Any?
    ) {
        /**
         * Unwraps the scope's connection the same way the direct path does.
         */
        suspend operator fun invoke(scope: TransactionScope): Any? = block((scope as ConnectionHolder).db())
    }
}
