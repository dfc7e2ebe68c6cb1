/*
 * Marks first-screen start-up as done in BaseApplication.initialized. Later calls in the same
 * process return at once, and the function does nothing beyond setting the flag.
 */
@file:JvmName("CoreActivityKt")

package unnamed

import android.app.Activity
import com.telnovan.huangmei.framework.BaseApplication

/**
 * The first screen's one-time start-up work, once per process. Umeng is pre-initialised by
 * BaseApplication.onCreate and started once consent is given (BaseApplication.initAfterPrivacyAgreed);
 * BaseApplication.initialized then tells the rest of the app (User.getCurrentUser) that the SDKs
 * may be used.
 */
fun runFirstInit(activity: Activity) {
    if (BaseApplication.initialized) return
    BaseApplication.initialized = true
}
