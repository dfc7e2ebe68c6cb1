/*
 * Helpers that load an image into an ImageView through Glide. loadImage uses every default, while
 * loadImageWithOptions chooses the placeholder, optional circle crop and source. With a listener
 * it loads a Bitmap into a custom target and hands results to the listener instead of the view.
 */
package com.telnovan.huangmei.framework

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.telnovan.huangmei.R

fun loadImage(view: ImageView, url: String) {
    loadImageWithOptions(view, url)
}

fun loadImageWithOptions(
        view: ImageView,
        url: String = "",
        placeHolder: Int = 0,
        resIcon: Int = 0,
        isCircle: Boolean = false,
        listener: LoadImageListener? = null) {

    val context = view.context ?: return
    // Returns when the activity is destroyed.
    if (context is Activity && context.isDestroyed) return

    // A placeHolder of 0 means R.drawable.ic_default is shown.
    var requestOptions = RequestOptions()
            .placeholder(if (placeHolder != 0) placeHolder else R.drawable.ic_default)
    if (isCircle) requestOptions = requestOptions.circleCrop()
    // The resource id is used only when the url is blank and resIcon is positive; otherwise the
    // url is loaded as given.
    val urlOrResId: Any = if (url.isBlank() && resIcon > 0) resIcon else url
    if (listener == null) {
        // thumbnail(0.1f) first shows a version at one tenth of the size while the full image
        // loads.
        Glide.with(view).load(urlOrResId).apply(requestOptions).thumbnail(0.1f).into(view)
    } else {
        // Here the view only scopes the request's lifecycle; the loaded bitmap goes to
        // onImageLoaded, and a cleared load passes its placeholder to onPlaceholderLoaded.
        Glide.with(view).asBitmap().load(urlOrResId).apply(requestOptions).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                listener.onImageLoaded(resource)
            }
            override fun onLoadCleared(placeholder: Drawable?) {
                listener.onPlaceholderLoaded(placeholder)
            }
        })
    }
}
