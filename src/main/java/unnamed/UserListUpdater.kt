package unnamed

import com.telnovan.huangmei.data.model.User
import kotlinx.coroutines.flow.update

class UserListUpdater(
    private val owner: UserListHolder,
    private val user: User,
) {
    /**
     * Fetches the liked pictures for the user and replaces the holder's user list.
     */
    suspend operator fun invoke() {
        val result = owner.repository.fetchLikedPics(user)
        val state = owner.state

        // A failed fetch clears the list instead of keeping stale users; the version is bumped
        // either way so observers see a change.
        state.update { current ->
            if(result.isSuccess) {
                current.copy(
                    users = result.getOrNull().orEmpty(),
                    version = current.version.inc()
                )
            }else {
                current.copy(
                    users = emptyList(),
                    version = current.version.inc()
                )
            }
        }
    }
}
