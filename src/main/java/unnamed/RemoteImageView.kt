/*
 * ImageView that holds its image request in public fields and starts a Glide load once it is
 * sized. Callers set the fields first; then a size change, or a direct onSizeReady call, builds
 * the request. A list snapshot of the request fields stops the same image from reloading on every
 * layout.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

/**
 * The ImageView behind the app's image composable: Glide loads source into it once the view has
 * a size, and again only when the request changes.
 */
class RemoteImageView(context: Context) : ImageView(context) {
    @JvmField var cacheKey: String? = null
    @JvmField var source: Any? = null
    @JvmField var fadeIn: Boolean = true
    @JvmField var circle: Boolean = false
    @JvmField var aspectRatio: Float? = null
    @JvmField var imageScaleType: ScaleType = ScaleType.CENTER_CROP
    @JvmField var placeholderRes: Int = 0
    @JvmField var errorRes: Int = 0
    @JvmField var targetWidth: Int = 0
    @JvmField var targetHeight: Int = 0
    /**
     * Snapshot of the last request started. cacheKey, fadeIn and aspectRatio are not part of it,
     * so changing only those starts no new load.
     */
    private var loaded: List<Any?>? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val ratio = aspectRatio
        // A given ratio (width / height) sets the height from the measured width.
        if (ratio != null && ratio > 0f && measuredWidth > 0) {
            // Example: a measured width of 300 with ratio 1.5 gives height 200. The cast
            // truncates, so 301 / 1.5 = 200.67 becomes 200.
            setMeasuredDimension(measuredWidth, (measuredWidth / ratio).toInt())
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        onSizeReady(w, h)
    }

    /** Starts the load when a size is known and the request differs from the one shown. */
    fun onSizeReady(width: Int, height: Int) {
        // Positive target sizes replace the laid-out size in the request, so layout changes alone
        // then start no reload.
        val w = if (targetWidth > 0) targetWidth else width
        val h = if (targetHeight > 0) targetHeight else height
        // No load while either side is zero, as before the first layout; the next size change
        // tries again.
        if (w <= 0 || h <= 0) return
        val request = listOf(source, circle, imageScaleType, placeholderRes, errorRes, w, h)
        // List equality compares element by element, so a new but equal source string does not
        // reload.
        if (request == loaded) return
        // Stored before the load starts, so a failed load is not retried until a request field
        // changes.
        loaded = request
        scaleType = imageScaleType
        // override makes Glide decode at w x h instead of measuring the view itself.
        var options = RequestOptions().override(w, h)
        if (placeholderRes != 0) options = options.placeholder(placeholderRes)
        if (errorRes != 0) options = options.error(errorRes)
        if (circle) options = options.circleCrop()
        var builder = Glide.with(this).load(source).apply(options)
        if (fadeIn) builder = builder.transition(DrawableTransitionOptions.withCrossFade())
        // into(this) also cancels any earlier Glide request for this view.
        builder.into(this)
    }
}
