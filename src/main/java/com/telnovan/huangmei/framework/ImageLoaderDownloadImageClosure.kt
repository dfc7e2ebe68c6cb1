/*
 * Glide target that passes a loaded bitmap to callback, or null when the load is cleared. callback
 * must be assigned before Glide delivers a result, or the lateinit access throws.
 */
package com.telnovan.huangmei.framework

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.telnovan.huangmei.utils.SimpleCallBack

class ImageLoaderDownloadImageClosure: CustomTarget<Bitmap>() {
    lateinit var callback: SimpleCallBack

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        callback.onResult(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        callback.onResult(null)
    }

}
