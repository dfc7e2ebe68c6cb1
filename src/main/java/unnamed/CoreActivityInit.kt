@file:JvmName("CoreActivityKt")

package unnamed

import android.app.Activity
import com.umeng.commonsdk.UMConfigure

private var firstInitDone = false

/**
 * The first screen's one-time start-up work, once per process: Umeng analytics is pre-initialised
 * (its app key and channel come from the manifest's UMENG_APPKEY / UMENG_CHANNEL meta-data, the
 * code names none). Pre-init collects and sends nothing; that starts with UMConfigure.init.
 */
fun runFirstInit(activity: Activity) {
    if (firstInitDone) return
    firstInitDone = true
    UMConfigure.preInit(activity.applicationContext, null, null)
}
