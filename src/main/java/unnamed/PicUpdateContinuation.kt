package unnamed

import com.telnovan.huangmei.data.model.HmPic

class PicUpdateContinuation(private val owner: MyPublishViewModel, private val image: HmPic) {

    suspend fun run() {
        // Assumes the repository is a PicBmobRepository; any other type throws ClassCastException.
        val result = (owner.repository as PicBmobRepository).savePic((image))
        if (result.exceptionOrNull() != null) {
            // Only failures are reported; a successful save emits no message.
            owner.messages.emit("修改失败")
        }
    }
}
