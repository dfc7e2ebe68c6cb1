/*
 * Runs as a suspend task: it finds the pictures sharing the saved one's url, marks each of them,
 * then writes them all in one batch call.
 */
package unnamed

import cn.bmob.v3.BmobUser
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.data.model.User
import kotlinx.coroutines.CoroutineScope

/**
 * After an admin saved a picture: the other pictures with its url that are not deleted are marked
 * deleted by this admin, in one batch (the repository's form of the older view code's
 * BizUtil.chopOutDuplicate).
 */
class PicEntityTask(private val repository: PicRepository, private val pic: HmPic) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A failed lookup returns without changing anything.
        val found = repository.findDuplicatePics(pic.url).getOrNull() ?: return
        // A single match means no duplicates, so nothing is updated.
        if (found.size < 2) return
        found.forEach {
            // The saved picture itself stays shown; it is in the batch too, with the same stamp.
            it.isDeleted = it.objectId != pic.objectId
            // With no signed-in user, deleteUser is left as it was; otherwise it becomes
            // objectId:displayName.
            BmobUser.getCurrentUser(User::class.java)?.let { user -> it.deleteUser = "${user.objectId}:${user.displayName}" }
            it.deleteTime = System.currentTimeMillis()
        }
        repository.updatePicsBatch(found)
    }
}
