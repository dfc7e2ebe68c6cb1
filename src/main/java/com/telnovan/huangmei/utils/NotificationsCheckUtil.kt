/*
 * Checks whether the app may post notifications and prompts the user to turn them on.
 * isNotificationEnabled picks a reflective check by API level: below O it asks AppOpsManager about
 * OP_POST_NOTIFICATION, and from O on it calls areNotificationsEnabledForPackage on the
 * notification manager's service object. remindIfNotificationsDisabled combines that result with a
 * timestamp kept in SharedPreferencesUtil. It then shows a dialog whose positive button opens the
 * system notification settings for this package.
 */
package com.telnovan.huangmei.utils

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import com.telnovan.huangmei.R
import java.lang.reflect.Field
import java.lang.reflect.Method

object NotificationsCheckUtil {
    @JvmStatic
    fun isNotificationEnabled(context: Context): Boolean {
        val notificationManagerCompat: NotificationManagerCompat =
            NotificationManagerCompat.from(context)
        notificationManagerCompat.areNotificationsEnabled()
        // The two paths fall back differently when reflection fails: the app-ops check yields
        // false (disabled) and the service check yields true (enabled).
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            isEnabledByAppOps(
                context
            )
        } else {
            isEnabledByService(
                context
            )
        }
    }

    @JvmStatic
    fun remindIfNotificationsDisabled(ctx: Context) {
        if (!isNotificationEnabled(ctx)) {
            // The stored value is the last time the dialog was shown, in epoch milliseconds as a
            // string. A blank value skips the throttle, so the dialog is shown.
            val lastCheckedTime = SharedPreferencesUtil.getString("notiDialogTime")
            if (!lastCheckedTime.isBlank()) {
                val timeLong = lastCheckedTime.toLong()
                LogUtil.logDebug("${timeLong - System.currentTimeMillis()}")
                // Show the dialog at most once a day
                if (System.currentTimeMillis() - timeLong < 86400000L) {
                    // Example: a dialog shown at 1,000,000 ms and checked at 50,000,000 ms gives a
                    // gap of 49,000,000, which is under 86,400,000 ms (24 h), so no dialog is
                    // shown.
                    return
                }
            }
            // The timestamp is written before the dialog appears, so a dismissed dialog still
            // counts toward the daily limit.
            SharedPreferencesUtil.putString2(
                "notiDialogTime",
                "${System.currentTimeMillis()}"
            )
            showEnableDialog(ctx)
        }
    }

    private fun isEnabledByAppOps(context: Context): Boolean {
        val appOps: AppOpsManager =
            context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val appInfo: ApplicationInfo = context.getApplicationInfo()
        val pkg = context.getApplicationContext().packageName
        val uid: Int = appInfo.uid
        var appOpsClass: Class<*>? = null
        try {
            appOpsClass = Class.forName(AppOpsManager::class.java.name)
            // checkOpNoThrow and the OP_POST_NOTIFICATION constant are reached by name through
            // reflection. Because the field is static, the argument passed to get is ignored.
            val checkOpNoThrowMethod: Method = appOpsClass.getMethod(
                "checkOpNoThrow", *arrayOf<Class<*>>(
                    Integer.TYPE, Integer.TYPE, String::class.java
                )
            )
            val opPostNotificationValue: Field =
                appOpsClass.getDeclaredField("OP_POST_NOTIFICATION")
            val value: Int = opPostNotificationValue.get(Int::class.java) as Int
            // Only MODE_ALLOWED counts as enabled. Any other mode, or any exception during lookup
            // or invocation, gives false.
            return checkOpNoThrowMethod.invoke(
                appOps,
                value,
                uid,
                pkg
            ) as Int == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
        }
        return false
    }

    @SuppressLint("PrivateApi")
    private fun isEnabledByService(context: Context): Boolean {
        val appInfo: ApplicationInfo = context.applicationInfo
        val pkg = context.applicationContext.packageName
        val uid: Int = appInfo.uid
        try {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // setAccessible lets these calls go through even where the methods are not public. The
            // per-package query is looked up on the runtime class of the object that getService
            // returns.
            val getService: Method = notificationManager.javaClass.getDeclaredMethod("getService")
            getService.setAccessible(true)
            val iNotificationManager: Any = getService.invoke(notificationManager)
            val areNotificationsEnabledForPackage: Method =
                iNotificationManager.javaClass.getDeclaredMethod(
                    "areNotificationsEnabledForPackage", String::class.java, Integer.TYPE
                )
            areNotificationsEnabledForPackage.setAccessible(true)
            return areNotificationsEnabledForPackage.invoke(
                iNotificationManager,
                pkg,
                uid
            ) as Boolean
        } catch (e: Exception) {
        }
        // If any reflective step fails, notifications are assumed enabled, so no reminder is
        // shown.
        return true
    }

    @JvmStatic
    fun openNotificationSettings(context: Context) {
        try {
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // From O the public action with EXTRA_APP_PACKAGE is used; below it, a string action
            // with app_package and app_uid extras. FLAG_ACTIVITY_NEW_TASK allows a non-activity
            // context to start the screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(
                    Settings.EXTRA_APP_PACKAGE,
                    context.packageName
                )
                context.startActivity(intent)
            } else {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            // A failure to start the settings screen is only printed, and no other screen is
            // opened.
            e.printStackTrace()
            println(" cxx   pushPermission problem")
        }
    }

    @JvmStatic
    fun showEnableDialog(context: Context?) {
        if (context == null) {
            return
        }
        val message = """
                    ${context.getString(R.string.music_play_need_notification)}
                """.trimIndent()

        // Because the dialog is cancelable, Back closes it without opening settings. The negative
        // button only closes it.
        AlertDialog.Builder(context)
            .setMessage(message)
            .setCancelable(true)
            .setPositiveButton(context.getString(R.string.open)) { dialog, which ->
                onEnableClicked(context, dialog, which)
            }
            .setNegativeButton(context.getString(R.string.open_no), ::onCancelClicked)
            .setTitle(context.getString(R.string.tip))
            .create()
            .show()
    }

    private fun onEnableClicked(context: Context, dialog: DialogInterface, which: Int) {
        openNotificationSettings(context)
    }

    private fun onCancelClicked(dialog: DialogInterface, which: Int) {
    }
}
