/*
 * Shows the success toast through the context's main executor. A null context shows nothing.
 */
package unnamed

import android.content.Context
import androidx.core.content.ContextCompat

suspend fun publishSuccessToast(context: Context?) {
    context?.let {
        Toasts.showToast(it, "发布成功", ContextCompat.getMainExecutor(it))
    }
}
