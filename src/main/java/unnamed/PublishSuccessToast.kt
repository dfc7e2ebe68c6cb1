package unnamed

import android.content.Context

/**
 * A null context skips the toast silently.
 */
suspend fun publishSuccessToast(context: Context?) {
    context?.let {
        CommonUtils.showToast(it, "发布成功", ComposableLayout.toastStyle(it))
    }
}
