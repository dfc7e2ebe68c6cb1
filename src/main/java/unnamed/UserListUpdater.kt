/*
 * Reloads the given user's liked pictures into the pager's like state and increments its version
 * on every call.
 */
package unnamed

import com.telnovan.huangmei.data.model.User
import kotlinx.coroutines.flow.update

class UserListUpdater(
    private val owner: PicPagerViewModel,
    private val user: User,
) {
    suspend operator fun invoke() {
        val result = owner.repository.fetchLikedPics(user)
        val state = owner.likeState

        // A failed fetch clears the list instead of keeping the old one, and the version still
        // rises, so observers see a change either way.
        state.update { current ->
            if(result.isSuccess) {
                current.copy(
                    likedPics = result.getOrNull().orEmpty(),
                    version = current.version.inc()
                )
            }else {
                current.copy(
                    likedPics = emptyList(),
                    version = current.version.inc()
                )
            }
        }
    }
}
