/*
 * Deletes a key from Paper's default book and wraps any exception in the Result.
 */
package unnamed

import io.paperdb.Paper

class PaperDeleter {
    suspend fun delete(key: String): Result<Unit> {
        return runCatching {
            Paper.book().delete(key)
        }
    }
}
