/*
 * Reads the display metrics for density, pixel sizes and dp conversions, guesses from the screen
 * width whether the device is a tablet, removes a view from its parent, and detects whether back
 * and menu are on-screen keys.
 */
package com.telnovan.huangmei.utils

import android.content.Context
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

/**
 * 描   述: 获取屏幕参数
 */

object ScreenUtils {

    /**
     * 获得密度
     */
    @JvmStatic
    fun getDensity(context:Context): Float {
        return context.resources.displayMetrics.density
    }

    /**
     * dip转px
     *
     * @param dipValue dipValue
     * @return pxValue
     */
    @JvmStatic
    fun dipToPx( context:Context, dipValue: Int): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (dipValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * px转dip
     *
     * @param pxValue pxValue
     * @return dipValue
     */
    @JvmStatic
    fun pxToDip(context:Context, pxValue: Float): Int {
        // This truncates instead of rounding; for example, 100 px at density 2.75 gives 36.36,
        // which becomes 36.
        return (pxValue / context.resources.displayMetrics.density).toInt()
    }

    /**
     * 获得屏幕宽度
     */
    @JvmStatic
    fun getScreenWidth(context:Context): Float {
        return context.resources.displayMetrics.widthPixels.toFloat()
    }

    /**
     * 获得屏幕高度
     */
    @JvmStatic
    fun getScreenHeight(context:Context): Float {

        return context.resources.displayMetrics.heightPixels.toFloat()
    }

    /**
     * 获得屏幕宽度Dp
     */
    @JvmStatic
    fun getScreenWidthDp(context:Context): Int {

        return pxToDip(context,context.resources.displayMetrics.widthPixels.toFloat())
    }

    /**
     * 获得屏幕宽度
     */
    fun getAppScreenWidth( context: Context):Int {
        return context.applicationContext.resources.displayMetrics.widthPixels
    }

    /**
     * 获得屏幕高度
     */
    fun getAppScreenHeight(context: Context): Int {
        return context.applicationContext.resources.displayMetrics.heightPixels
    }

    /**
     * 判断设备是否是平板
     */
    fun isTablet( context:Context): Boolean {
        // The width is measured in dp and must be strictly above 600; for example, 1600 px at
        // density 2.0 is 800 dp, so it counts as a tablet, but exactly 600 does not.
        return getScreenWidthDp(context) > 600
    }

    fun removeFromParent(view:View?){

        // A null view, or a parent that is not a ViewGroup, is left unchanged.
        if(view!=null){

            val prt = view.parent
            if(prt is ViewGroup){

                prt.removeView(view)
            }
        }
    }

    @JvmStatic
    fun hasSoftKeys(context: Context?): Boolean {
        if(context == null)return false
        val hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey()
        val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
        // Soft keys are assumed only when the device has neither a permanent menu key nor a
        // hardware back key.
        return !hasMenuKey && !hasBackKey
    }

}
