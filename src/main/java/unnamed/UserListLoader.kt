package unnamed

import com.telnovan.huangmei.data.model.User
import kotlinx.coroutines.flow.update

private suspend fun MyPublishViewModel.loadUserPics(user: User) {
    picRepository.listUserPics(user.objectId)
        .onSuccess { list ->
            ui.update { it.copy(list = list, isLoading = false) }
            // Caches the size of the list just stored in the state.
            CacheStore.cInt(CacheKey.LIST_PIC_SIZE, ui.value.list.size)
        }.onFailure {
            // Failure stops loading and shows an error, keeping the previous list.
            ui.update { it.copy(isLoading = false) }
            errorNotifier.post("加载失败，请检查网络后重试")
        }
}
