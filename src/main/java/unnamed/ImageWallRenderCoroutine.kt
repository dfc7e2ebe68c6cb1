package unnamed

import com.telnovan.huangmei.ui.image.ImageWallActivity

suspend fun ImageWallActivity.ImageWallRenderCoroutine() {
        // Each state emitted by the view model is handed to the render action.
        viewModel.state.collect(LoginRenderAction(this,13))
    }

/**
 * Loading hides the empty view; the loaded state also publishes images and page.
 */
suspend fun ImageWallActivity.render(state: ImageWallState) {
    if (state.isLoading) {
        showEmpty.value = false
        showLoading.value = true
    } else {
        showLoading.value = false
        dismissLoading()
        // The empty view only shows once loading has finished without any image
        showEmpty.value = state.loaded && state.images.isEmpty()
        images.value = state.images
        page.value = state.page
    }
}
