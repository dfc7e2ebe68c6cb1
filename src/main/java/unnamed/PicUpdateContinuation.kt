/*
 * Saves an edited picture through the owner's repository and, when the save fails, emits a failure
 * message to the owner's messages stream.
 */
package unnamed

import com.telnovan.huangmei.data.model.HmPic
import kotlinx.coroutines.CoroutineScope

class PicUpdateContinuation(private val owner: MyPublishViewModel, private val image: HmPic) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = (owner.repository as PicBmobRepository).savePic((image))
        if (result.exceptionOrNull() != null) {
            owner.messages.emit("修改失败")
        }
    }
}
