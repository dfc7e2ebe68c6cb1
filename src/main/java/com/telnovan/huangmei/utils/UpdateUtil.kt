/*
 * Decides whether to offer an app update and shows the matching dialog. checkForUpdate compares a
 * stored latest version code with this build's code. If it is newer, a stored update URL leads to
 * a simple prompt that opens that page. Without a URL, a background coroutine queries the newest
 * active AppVersion record and shows its dialog on the main thread. Showing that dialog and
 * tapping its update button each increment a counter on the same record.
 */
package com.telnovan.huangmei.utils

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.R
import com.telnovan.huangmei.bmob.incrementCount
import com.telnovan.huangmei.framework.WebViewPresenter
import com.telnovan.huangmei.mvvm.config.AppVersion
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateUtil {
    companion object {
        /**
         * Assigned only in showUpdateDialog and overwritten by each new version dialog; reading it
         * before any version dialog has been shown throws UninitializedPropertyAccessException.
         */
        lateinit var dialog: AlertDialog

        fun checkForUpdate(manual: Boolean = true, silence: Boolean = false, activity: Activity?) {
            // A null activity returns at once, so no dialog or toast appears.
            activity?:return
            // A missing preference reads as 0, which never exceeds 5030, so nothing is offered and
            // only a manual check shows the latest-version toast.
            val forceBelowCode = SharedPreferencesUtil.getIntWithDefault("latest_version_code", 0)
            // 5030 is the version code of this build
            if (forceBelowCode > 5030) {
                val updateWebUrl = SharedPreferencesUtil.getString("update_web_url")
                // For example, a stored code of 5040 with a non-empty URL shows the web prompt,
                // while 5040 with an empty URL falls through to the server query.
                if (updateWebUrl.isNotEmpty()) {
                    showUpdatePrompt(activity, manual)
                } else {
                    usingUpdate(manual, silence, activity)
                }
            } else if (manual) {
                val message = activity.getString(R.string.latest_version_current)
                showToast(message, activity)
            }
        }

        private fun usingUpdate(manual: Boolean, silence: Boolean, activity: Activity) {
            // The query suspends until the network callback returns, so it runs off the main
            // thread in GlobalScope, which is not tied to the activity's lifecycle.
            GlobalScope.launch(Dispatchers.Default) {

                // 检查更新
                fetchNewVersioninfo()?.apply {
                    // A record without a download URL ends the coroutine quietly, with no dialog
                    // and no showCount increment.
                    if (apkDownloadUrl.isEmpty()) return@launch

                    // Dialogs must be built and shown on the main thread, so only this step
                    // switches dispatcher.
                    withContext(Dispatchers.Main) {
                        showUpdateDialog(activity, this@apply)
                    }

                    // add 1 to showCount
                    incrementCount(this@apply, AppVersion::showCount.name)
                }
            }
        }

        /**
         * Returns the first AppVersion with status above 0, ordered by versionCode descending. A
         * query error arrives as an empty or null list and also resumes with null, so the caller
         * cannot tell an error from no result.
         */
        private suspend fun fetchNewVersioninfo(): AppVersion? =
            suspendCoroutine<AppVersion?> { continuation ->

                BmobQuery<AppVersion>()
                    .addWhereGreaterThan(AppVersion::status.name, 0)
                    .order("-" + AppVersion::versionCode.name)
                    .setLimit(1)
                    .findObjects(object : FindListener<AppVersion>() {
                        override fun done(p0: MutableList<AppVersion>?, p1: BmobException?) {
                            if (p0.isNullOrEmpty()) {
                                continuation.resume(null)
                            } else {
                                continuation.resume(p0[0])
                            }
                        }

                    })
            }

        private fun showUpdateDialog(activity: Activity, versionInfo: AppVersion) {
            AlertDialog.Builder(activity).apply {
                // The title is the localized heading, a colon, then the record's versionName.
                setTitle(activity.getString(R.string.new_update_available) + ":" + versionInfo.versionName)
                if (versionInfo.versionDesc.isNotBlank()) {
                    setMessage(versionInfo.versionDesc)
                }
                setPositiveButton(context.getString(R.string.update)
                ) { dialog, _ -> onUpdateConfirmed(activity, versionInfo, dialog) }

                // A forced update gets no negative button and cannot be cancelled by back press or
                // an outside tap, so only the update button remains.
                if (!isForceUpdate(versionInfo.forceBelowCode)) {
                    setNegativeButton(activity.getString(R.string.not_update_now)
                    ) { dialog, which -> onDismissClick(dialog, which) }
                    setCancelable(true)
                } else {
                    setCancelable(false)
                }
            }
                .create()
                .also {
                    dialog = it
                    it.show()
                }
        }

        private fun showUpdatePrompt(activity: Activity, manual: Boolean) {
            // Re-reads the same preference, so this repeats the check made in checkForUpdate.
            val forceBelowCode = SharedPreferencesUtil.getIntWithDefault("latest_version_code", 0)
            if (forceBelowCode > 5030) {
                AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.new_update_available))
                    .setMessage("")
                    .setPositiveButton(activity.getString(R.string.update)) { dialog, which ->
                        openUpdateUrl(activity, dialog, which)
                    }
                    .setNegativeButton(activity.getString(R.string.not_update_now)) { dialog, which ->
                        onCancelClick(dialog, which)
                    }
                    .show()
            } else if (manual) {
                val message = activity.getString(R.string.latest_version_current)
                showToast(message)
            }
        }


        private fun isForceUpdate(forceBelowCode: Int): Boolean {
            // Zero means no forcing threshold. For example, 5100 forces the update, while 5000 or
            // 0 leave it optional.
            return if (forceBelowCode != 0) forceBelowCode > 5030 else false
        }
    }
}

private fun onUpdateConfirmed(activity: Activity, versionInfo: AppVersion, dialog: DialogInterface) {
    // Counts the tap on the same record whose showCount was raised when the dialog appeared.
    prepareUpdate(activity, versionInfo)

    // add updateCount
    incrementCount(versionInfo, AppVersion::updateCount.name)
}

private fun prepareUpdate(activity: Activity, versionInfo: AppVersion){
    //TODO 更新
}

private fun onDismissClick(dialog: DialogInterface, which: Int) = Unit

private fun openUpdateUrl(activity: Activity, dialog: DialogInterface, which: Int) {
    // The URL is read again when the button is tapped, not taken from the earlier check.
    WebViewPresenter.open(activity, SharedPreferencesUtil.getString("update_web_url"))
}

private fun onCancelClick(dialog: DialogInterface, which: Int){
}
