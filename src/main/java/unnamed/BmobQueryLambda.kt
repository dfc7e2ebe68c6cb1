/*
 * Runs one page query for the repository's keyword through its query service, 20 items per page,
 * and delivers either a copy of the results or an exception, never both.
 */
package unnamed

import cn.bmob.v3.exception.BmobException

class BmobQueryLambda(private val repository: SearchRepository) : suspend (TaskScope) -> Unit {
    override suspend operator fun invoke(scope: TaskScope) {
        val metadata = repository.queryService
        val query = repository.keyword
        val page = repository.page
        val result = metadata.query(query, page, 20)
        val exception = result.exceptionOrNull()
        if (exception == null) {
            val list = ArrayList(result.getOrThrow())
            repository.deliverResult(list, null)
        } else {
            // Failures that are not already a BmobException are wrapped, so deliverResult always
            // receives one.
            val bmobEx = exception as? BmobException ?: BmobException(exception)
            repository.deliverResult(null, bmobEx)
        }
    }
}
