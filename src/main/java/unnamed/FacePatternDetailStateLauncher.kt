package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnovan.huangmei.ui.fp.FacePatternActivity
import kotlinx.coroutines.CoroutineScope

/**
 * 在 [activity] 处于 STARTED 状态期间收集详情状态，并写入界面的各个状态。
 */
class FacePatternDetailStateLauncher(
    private val activity: FacePatternActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.viewModel().stateFlow.collect { state ->
                activity.loadingVisible.value = state.isLoading
                activity.relatedList.value = state.related
                activity.picList.value = state.pics
                activity.operaList.value = state.operas
            }
        }
    }
}
