/*
 * Loads a user's images into state, ends loading either way, saves the list size to prefs on
 * success and emits a message on failure.
 */
package unnamed

import com.telnovan.huangmei.data.model.User
import kotlinx.coroutines.flow.update

suspend fun MyPublishViewModel.loadUserPics(user: User) {
    repository.fetchUserImages(user.objectId)
        .onSuccess { list ->
            state.update { it.copy(pics = list, isLoading = false) }
            Prefs.put(PrefKeys.PIC_COUNT, state.value.pics.size)
        }.onFailure {
            state.update { it.copy(isLoading = false) }
            messages.emit("加载失败，请检查网络后重试")
        }
}
