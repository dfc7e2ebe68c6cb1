package com.telnovan.huangmei.utils

import android.app.Activity

object ReviewUtil {

    fun maybePrompt(activity: Activity, justShow: Boolean = false) {

        if (justShow) showPrompt(activity)
        else if (SharedPreferencesUtil.getInt("prompted_version") < 5030){
            if(shouldShowPrompt())return
            showPrompt(activity)
        }

    }

    // true means skip this time; only every eighth call lets the prompt through
    fun shouldShowPrompt():Boolean{
        // The counter advances on every check, so calls 8, 16, 24 and so on (v = 7, 15, 23) return
        // false and show the prompt.
        val v = SharedPreferencesUtil.getInt("prompted_threshold")
        SharedPreferencesUtil.putInt2("prompted_threshold", v+1)
        return (v % 8 != 7)
    }

    fun showPrompt(ctx: Activity){
    }
}
