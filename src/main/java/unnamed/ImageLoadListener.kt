/*
 * Glide RequestListener that builds a Palette from a loaded bitmap and passes it on. It caches up
 * to 40 palettes by url in a companion LruCache shared by all instances. Both callbacks return
 * false, so Glide still delivers the image or error to its target.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.LruCache
import androidx.palette.graphics.Palette
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide's listener for a picture whose colours theme the screen: when the picture of [url] is
 * ready its palette is made (off the main thread, kept per url) and handed to [callback] on the
 * main thread; the picture is still drawn by Glide as usual.
 */
class ImageLoadListener(
    private val url: String,
    private val callback: kotlin.jvm.functions.Function1<Palette, kotlin.Unit>,
) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // A cached palette is handed over at once and no new one is built.
        palettes.get(url)?.let {
            callback.invoke(it)
            return false
        }
        // Only a BitmapDrawable yields a palette; any other drawable gets no callback.
        val bitmap: Bitmap = (resource as? BitmapDrawable)?.bitmap ?: return false
        // generate works off the main thread and calls back on it. A null palette is neither
        // cached nor passed on.
        Palette.from(bitmap).generate { palette ->
            if (palette != null) {
                palettes.put(url, palette)
                callback.invoke(palette)
            }
        }
        return false
    }

    companion object {
        private val palettes = LruCache<String, Palette>(40)
    }
}
