@file:JvmName("m90")

package unnamed

import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * The app's network image: an ImageView loaded by Glide from [url], scaled by [scaleType],
 * optionally cropped to a circle and sized to [width] x [height] px when both are positive;
 * [tag] becomes the view's transition name.
 */
@Composable
fun e(
    url: String?,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
    circle: Boolean = false,
    keepCache: Boolean = false,
    placeholder: Any? = null,
    width: Int = 0,
    height: Int = 0,
    tag: String? = null,
) {
    AndroidView(
        factory = { context -> ImageView(context) },
        modifier = modifier,
        update = { view ->
            view.scaleType = scaleType
            view.contentDescription = contentDescription
            view.transitionName = tag
            var options = RequestOptions()
            if (circle) options = options.circleCrop()
            if (width > 0 && height > 0) options = options.override(width, height)
            Glide.with(view).load(url).apply(options).into(view)
        },
    )
}
