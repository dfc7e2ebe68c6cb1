/*
 * Groups static helpers for the "privacy" agreement flag in shared preferences, for debug logging
 * that can also show a toast, and for reading meta-data strings from the manifest.
 */
package com.telnovan.huangmei.utils

import android.content.Context
import android.content.pm.PackageManager
import com.telnovan.huangmei.framework.BaseApplication
import unnamed.RangeUtils

class SysUtil {

    companion object{

        fun getBoolPref(label:String):Boolean{
            // Missing flags read as false, so an unset "privacy" (a first start) counts as not agreed.
            return SharedPreferencesUtil.getBooleanWithDefault(label, false)
        }

        @JvmStatic
        fun isPrivacyAgreed(ctx: Context):Boolean{
            // On the UPDATE channel this always reports not agreed, whatever the stored flag says.
            if(RangeUtils.isChannel(ctx, Channel.UPDATE))return false
            return getBoolPref("privacy")
        }

        fun markPrivacyAgreed(){
            SharedPreferencesUtil.putBoolean2("privacy", true)
        }

        fun revokePrivacy(){
            SharedPreferencesUtil.putBoolean2("privacy", false)
        }

        fun logDebug(content: Any){
            LogUtil.logDebug(">>>>>>>>>"+content)
            // A toast is shown only when the "DebugMode" preference is true. It uses the
            // application instance, so no caller Context is needed.
            if(SharedPreferencesUtil.getBooleanWithDefault("DebugMode",false))
                ToastUtil.showShortOnMain(BaseApplication.instance,"$content")
        }

        fun getMetaDataString(ctx:Context, key:String):String{
            val appInfo = ctx.packageManager
                .getApplicationInfo(ctx.packageName,
                    PackageManager.GET_META_DATA);
            // The string template turns an absent key into the text null instead of returning
            // null.
            return "${appInfo.metaData.getString(key)}"

        }


    }
}
