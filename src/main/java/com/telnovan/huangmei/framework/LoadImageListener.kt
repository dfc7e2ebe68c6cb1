/*
 * Callbacks reporting an image load's placeholder drawable and loaded bitmap, each nullable.
 */
package com.telnovan.huangmei.framework

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

interface LoadImageListener {
    fun onPlaceholderLoaded(placeholder: Drawable?)
    fun onImageLoaded(resource: Bitmap?)
}
