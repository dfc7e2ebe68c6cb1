/*
 * Applies shared visual styling. It sets the five logo colours and spinner offsets on a
 * SwipeRefreshLayout, and picks black or white as the readable colour on a given background.
 */
package com.telnovan.huangmei.utils

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telnovan.huangmei.R

class DesignUtil{
    companion object {
        /**
         * start and end are the spinner's start and resting positions in pixels, with scaling
         * enabled. They default to 100 and 200.
         */
        @JvmStatic
        fun applySwipeStyle(swipe: SwipeRefreshLayout, start: Int = 100, end: Int = 200) {
            swipe.setColorSchemeColors(
                ContextCompat.getColor(swipe.context, R.color.logo_green),
                ContextCompat.getColor(swipe.context, R.color.logo_purple),
                ContextCompat.getColor(swipe.context, R.color.logo_blue),
                ContextCompat.getColor(swipe.context, R.color.logo_red),
                ContextCompat.getColor(swipe.context, R.color.logo_yellow)
            )
            swipe.setProgressViewOffset(true, start, end)
        }

        /**
         * value is 1 minus the weighted brightness on a 0 to 1 scale. For white, brightness is
         * 255/255, so value is 0 and black is returned. For pure red, 0.299 × 255 / 255 gives
         * value 0.70, so white is returned.
         */
        @JvmStatic
        fun contrastColor(colorInt: Int):Int{
            val value=
                1.0 -(0.299 * Color.red(colorInt)+ 0.587 * Color.green(colorInt) +  0.114 * Color.blue(colorInt))/255
            return if (value < 0.5) 0xFF000000.toInt() else 0xFFFFFFFF.toInt()
        }
    }
}
