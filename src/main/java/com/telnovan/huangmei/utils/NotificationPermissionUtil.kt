/*
 * Asks the user to turn on notifications for the app. promptIfNeeded returns early when the
 * activity is destroyed or notifications are already enabled, and it limits how often the prompt
 * appears using a millisecond timestamp kept as a string under "notiDialogTime" in
 * SharedPreferencesUtil. When it does show the AlertDialog, the positive button leads to
 * requestNotificationPermission. That method either requests POST_NOTIFICATIONS at runtime or
 * opens the app's notification settings screen. The negative button only closes the dialog.
 */
package com.telnovan.huangmei.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import com.telnovan.huangmei.R

object NotificationPermissionUtil {


    fun onOpenClick(activity: Activity, dialog: DialogInterface, which: Int) {
        requestNotificationPermission(activity)
    }

    fun onCancelClick(dialog: DialogInterface, which: Int) {
    }

    @JvmStatic
    fun promptIfNeeded(ctx:Activity){

        // A dialog cannot be shown on a destroyed activity, so this returns before any preference
        // is touched.
        if(ctx.isDestroyed) return
        if(areNotificationsEnabled2(ctx))return
        val lastTime:String = SharedPreferencesUtil.getString("notiDialogTime").apply {
            // first call only records the time, the dialog comes on a later call
            if(this.isBlank()){
                SharedPreferencesUtil.putString2("notiDialogTime", System.currentTimeMillis().toString())
                return
            }
        }
        // If the stored value cannot be parsed, it becomes 0, so the elapsed time is very large
        // and the dialog is shown.
        val time = try {
            lastTime.toLong()
        }catch (e:Exception){
            0L
        }
        LogUtil.logDebug("${System.currentTimeMillis() - time}")
        // Calls less than 1000 ms after the recorded time return without refreshing it; for
        // example, stored 5000 and now 5600 gives 600, which is skipped.
        if(System.currentTimeMillis() - time<1000)return

        // The time is recorded before the dialog is shown, so a second call within one second is
        // suppressed.
        SharedPreferencesUtil.putString2("notiDialogTime", System.currentTimeMillis().toString())
        showPermissionDialog(ctx)
    }

    @JvmStatic
    fun areNotificationsEnabled2(activity: Activity): Boolean {
        val notificationManagerCompat = NotificationManagerCompat.from(activity)
        return notificationManagerCompat.areNotificationsEnabled()
    }

    @JvmStatic
    fun openNotificationSettings(context: Context) {
        try {

            val intent = Intent()
            // NEW_TASK lets this start from a non-activity Context, which the parameter type
            // allows.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // API 26 and later use the public action with EXTRA_APP_PACKAGE. Older releases get
            // the same action string with "app_package" and "app_uid" extras, and any exception
            // from startActivity is only logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                context.startActivity(intent)
            } else {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
                context.startActivity(intent)
            }
        }catch (e:Exception){
            e.printStackTrace()
            println(" cxx   pushPermission problem")
        }

    }

    @JvmStatic
    fun showPermissionDialog(ctx: Activity){
        AlertDialog.Builder(ctx)
            .setMessage(
                """
                ${ctx.getString(R.string.music_play_need_notification)}
                """.trimIndent()
            )
            .setCancelable(true)
            .setPositiveButton(ctx.getString(R.string.open)) { dialog, which ->
                onOpenClick(
                    ctx,
                    dialog,
                    which
                )
            }
            .setNegativeButton(ctx.getString(R.string.open_no)) { dialog, which ->
                onCancelClick(
                    dialog,
                    which
                )
            }
            .setTitle(ctx.getString(R.string.tip))
            .create()
            .show()

    }


    fun requestNotificationPermission(ctx: Activity) {

        // The rationale flag is true only after an earlier denial that did not block further
        // asking. When it is false (never asked, blocked, or before API 33), the settings screen
        // opens instead of a request.
        val isHaveNotice = ActivityCompat.shouldShowRequestPermissionRationale(
            ctx,
            Manifest.permission.POST_NOTIFICATIONS
        )
        if (isHaveNotice) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The result arrives in the activity's onRequestPermissionsResult with request
                // code 100.
                ActivityCompat.requestPermissions(
                    ctx,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    100
                )
            } else {
                openNotificationSettings(ctx)

            }
        } else {
            openNotificationSettings(ctx)

        }
    }
}
