/*
 * Copies the shared system bar color, converted to an ARGB int, onto both the status bar and the
 * navigation bar of the window.
 */
package unnamed

import com.telnovan.huangmei.ui.image.ImagePublishActivity

internal class ImageStatusBarColorSync(
    private val activity: ImagePublishActivity,
    private val systemBarColor: SharedState,
) {
    suspend operator fun invoke() {
        activity.window.statusBarColor = systemBarColor.value.color.toArgbInt()
        activity.window.navigationBarColor =
            systemBarColor.value.color.toArgbInt()
    }
}
