/*
 * Runs the stored suspend block with the held database as its receiver and returns the block's
 * result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

public class ConnectionBlockCoroutine2(private val block: (suspend AppRoomDatabase.() -> Any?), private val connectionWrapper : AppRoomDatabase) {
    suspend fun CoroutineScope.invoke(): Any? {
        return block(connectionWrapper)
    }
}
