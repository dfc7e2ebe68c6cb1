/*
 * The JvmName lets Java call ImageBinder.attachHeader. The function only sets the view's
 * transition name.
 */
@file:JvmName("ImageBinder")

package unnamed

import android.app.Activity
import android.widget.ImageView

/**
 * Makes a screen's header image the target of a shared-element entry: the view takes the
 * transition name "header", which an opening screen gives its own image.
 */
fun attachHeader(activity: Activity, header: ImageView) {
    header.transitionName = "header"
}
