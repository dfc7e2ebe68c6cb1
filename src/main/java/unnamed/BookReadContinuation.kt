/*
 * Reads the list stored under key with Paper, capturing any exception in the Result.
 */
package unnamed

import io.paperdb.Paper

suspend fun BookReadContinuation(key: String): Result<ArrayList<*>?> {
    return runCatching {
        Paper.book().read(key) as ArrayList<*>?
    }
}
