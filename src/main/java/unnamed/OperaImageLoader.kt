/*
 * Loads a picture into an image view. The source can be a resource id or anything Glide accepts as
 * a source. The same placeholder serves for loading and for errors, and circle crop and a fixed
 * size are optional.
 */
package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * OperaUtils' loadImage (its companion's, moved here line for line), out of the build:
 * AppImageView and PlaceholderDrawable exist nowhere, and nothing calls it.
 */
object OperaImageLoader {
        fun loadImage(
            iv: AppImageView,
            source: Any?,
            circle: Boolean = false,
            overrideW: Int = 0,
            overrideH: Int = 0
        ) {
            // A null source clears the view without starting any request.
            if (source == null) {
                iv.setImageDrawable(null)
                return
            }
            // An Int is taken as a resource id. Zero or a negative value clears the image instead
            // of going to Glide.
            if (source is Int) {
                if (source > 0) iv.setImageResource(source) else iv.setImageDrawable(null)
                return
            }
            // One placeholder drawable is made per call and used for both the loading state and
            // the error state.
            val ph: Drawable = PlaceholderDrawable.create(iv.context)
            var opts = RequestOptions()
                .placeholder(ph)
                .error(ph)
            if (circle) opts = opts.circleCrop()
            // The size override applies only when both dimensions are positive. Otherwise Glide
            // sizes to the view.
            if (overrideW > 0 && overrideH > 0) opts = opts.override(overrideW, overrideH)
            // Glide.with(iv) ties the request to the view, so a later load into the same view
            // replaces this one.
            Glide.with(iv)
                .asDrawable()
                .load(source)
                .apply(opts)
                .into(iv)
        }
}
