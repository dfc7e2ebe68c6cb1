/*
 * Collects the face-off view model's side effects, showing toast messages and forwarding cube and
 * left-cube updates to cubeView; any other effect is ignored.
 */
package unnamed

import com.telnovan.huangmei.ui.faceoff.FaceOffActivity

private suspend fun FaceOffActivity.collectFaceOffFlow() {
    viewModel.sideEffects.collect(SkipFirstCollector(IntRef()) {
        when (it) {
            is FaceOffSideEffect.ShowToast -> {
                // The toast uses the application context rather than the activity.
                applicationContext.toast(it.message)
            }

            is CubeUpdate -> cubeView.setCube(
                currentFaceOffData = it.currentFaceOffData
            )

            is LeftCubeUpdate -> cubeView.setLeftCube(
                currentFaceOffData = it.currentFaceOffData
            )

            else -> Unit
        }
    })
}
