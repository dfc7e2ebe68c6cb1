@file:JvmName("CoreActivityKt")

package unnamed

import android.app.Activity
import com.telnovan.huangmei.framework.BaseApplication
import com.umeng.commonsdk.UMConfigure

/**
 * The first screen's one-time start-up work, once per process: Umeng analytics is pre-initialised
 * (its app key and channel come from the manifest's UMENG_APPKEY / UMENG_CHANNEL meta-data, the
 * code names none). Pre-init collects and sends nothing; that starts with UMConfigure.init.
 * BaseApplication.initialized then tells the rest of the app (User.getCurrentUser) that the SDKs
 * may be used.
 */
fun runFirstInit(activity: Activity) {
    if (BaseApplication.initialized) return
    BaseApplication.initialized = true
    UMConfigure.preInit(activity.applicationContext, null, null)
}
