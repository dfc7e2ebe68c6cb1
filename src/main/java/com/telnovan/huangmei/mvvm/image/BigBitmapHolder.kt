/*
 * A single static Bitmap slot, null until set, shared across the process.
 */
package com.telnovan.huangmei.mvvm.image

import android.graphics.Bitmap

class BigBitmapHolder {
    companion object {
        @JvmStatic
        var bitmap: Bitmap? = null
    }
}
