/*
 * Wraps a RemoteImageView in AndroidView. The view is made once, and every update copies the
 * parameters onto it and then calls onSizeReady with its current width and height. When the key
 * changes, the view is released from ViewCache under its old key and stored under the new one as a
 * WeakReference, so the cache alone does not keep it alive.
 */
@file:JvmName("AsyncImages")

package unnamed

import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import java.lang.ref.WeakReference

/**
 * The app's image: a RemoteImageView that Glide fills from source (a url, a resource id, a file
 * ...). A key registers the view in ViewCache (the pager's shared-element lookup).
 */
@Composable
fun asyncImage(
    source: Any?,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
    fadeIn: Boolean = true,
    circle: Boolean = false,
    aspectRatio: Float? = null,
    placeholderRes: Int = 0,
    errorRes: Int = 0,
    key: String? = null,
) {
    AndroidView(
        factory = { context -> RemoteImageView(context) },
        modifier = modifier,
        update = { view ->
            // The cache is only touched when the key changes.
            if (view.cacheKey != key) {
                // On first use cacheKey is null and nothing is released; moving to a null key only
                // removes the view from the cache.
                view.cacheKey?.let { ViewCache.releaseView(view, it) }
                if (key != null) ViewCache.cache[key] = WeakReference(view)
                view.cacheKey = key
            }
            view.contentDescription = contentDescription
            view.source = source
            view.fadeIn = fadeIn
            view.circle = circle
            view.aspectRatio = aspectRatio
            view.imageScaleType = scaleType
            view.placeholderRes = placeholderRes
            view.errorRes = errorRes
            view.onSizeReady(view.width, view.height)
        },
    )
}
