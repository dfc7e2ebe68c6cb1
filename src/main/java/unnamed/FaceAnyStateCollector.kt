@file:JvmName("FaceAnyStateCollector")

package unnamed

import com.telnovan.huangmei.ui.faceoff.FaceAnyActivity

/** Hands each merge state of the face-any screen's view model to the screen while it lives. */
suspend fun collectMergeState(activity: FaceAnyActivity) {
    (activity.viewModel.value as FaceEditViewModel).stateFlow.collect { activity.applyMergeState(it) }
}
