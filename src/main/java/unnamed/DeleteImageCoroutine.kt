/*
 * Soft-deletes a picture, emits a message and stops on failure, else drops it from state and
 * stores the remaining count; the class wraps this as a suspend lambda.
 */
package unnamed

import com.telnovan.huangmei.data.model.HmPic
import kotlinx.coroutines.CoroutineScope

class DeleteImageCoroutine(private val viewModel: MyPublishViewModel, private val image: HmPic) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteImage(image)
}

/**
 * 删除图片并更新状态。
 */
private suspend fun MyPublishViewModel.deleteImage(image: HmPic) {
    // 1. 调用仓库删除
    repository.softDeletePic(image).onFailure {
        messages.emit("删除失败，请稍后重试")
        return
    }

    // 2. 原子地更新状态（移除已删除的图片）
    do {
        // Loop repeats if another update lands between this read and compareAndSet.
        val current = state.value
        val updated = current.copy(current.pics - image)
    } while (!state.compareAndSet(current, updated))

    // 3. 保存图片数量
    val newCount = state.value.pics.size
    Prefs.put(
        PrefKeys.PIC_COUNT,
        newCount
    )
}
