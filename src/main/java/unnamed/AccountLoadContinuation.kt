/*
 * Loads account data through the view model, then sets isFavorite to false and calls loadData on
 * success, or to true on failure or BmobException. State is left alone once the activity is
 * finishing or destroyed.
 */
package unnamed

import cn.bmob.v3.exception.BmobException
import com.telnovan.huangmei.ui.acc.AccActivity

suspend fun AccountLoadContinuation(activity: AccActivity) {
    try {
        val success = activity.getViewModel().load() as Boolean
        // Checked after the suspend point because the activity may have closed while loading.
        if (activity.isFinishing) return
        if (activity.isDestroyed) return
        if (success) {
            activity.isFavorite.setValue(false)
            activity.loadData()
        } else {
            activity.isFavorite.setValue(true)
        }
    } catch (e: BmobException) {
        if (activity.isFinishing) return
        if (activity.isDestroyed) return
        activity.isFavorite.setValue(true)
    }
}
