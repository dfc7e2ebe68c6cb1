package unnamed

import com.telnovan.huangmei.data.model.Opera
import kotlinx.coroutines.CoroutineScope

// Loads one page of operas and hands it to the repository.
class OperaPageLoader2(
    private val owner: SearchRepository,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = owner
        @Suppress("UNCHECKED_CAST")
        val list = repository.pageClient.loadPage("opera", Opera::class.java, repository.page, 20) as List<Opera>
        // The second argument is passed as null.
        repository.applyResults(list, null)
    }
}
