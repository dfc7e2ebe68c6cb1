/*
 * Wraps android.util.Log behind one default tag. Only the error level writes anything. The debug,
 * warning and verbose methods have empty bodies, so calls to them produce no output.
 */
package com.telnovan.huangmei.utils

import android.util.Log

object LogUtil {
    private const val DEFAULT_TAG = ">>>>>>>>>>>>"
    @JvmStatic
    fun logDebugTagged(tag: String?, msg: String?) {}
    @JvmStatic
    fun logDebug(msg: String?) { logDebugTagged(DEFAULT_TAG, msg) }

    @JvmStatic
    fun logErrorTagged(tag: String?, msg: String?) {
        // A null tag falls back to the default tag, and a null message is logged as fixed
        // placeholder text.
        if (msg != null) {
            Log.e(tag ?: DEFAULT_TAG, msg)
        } else {
            Log.e(tag ?: DEFAULT_TAG, "log message is null")
        }
    }
    @JvmStatic
    fun logError(msg: String?) { logErrorTagged(DEFAULT_TAG, msg) }

    @JvmStatic
    fun logWarningTagged(tag: String?, msg: String?) {}
    @JvmStatic
    fun logWarning(msg: String?) { logWarningTagged(DEFAULT_TAG, msg) }

    @JvmStatic
    fun logVerboseTagged(tag: String?, msg: String?) {}
    @JvmStatic
    fun logVerbose(msg: String?) { logVerboseTagged(DEFAULT_TAG, msg) }
}
