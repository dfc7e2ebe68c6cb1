/*
 * Kotlin object whose @JvmStatic wrapper lets Java content lambdas apply MaterialTheme to a
 * composable body.
 */
package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** Compose helpers the screens' content lambdas call. */
object ScreenSupport {
    /** Draws content inside the app's Material theme. */
    @Composable
    @JvmStatic
    fun themed(content: @Composable () -> Unit) {
        // No colors, typography or shapes are passed, so MaterialTheme's defaults apply.
        MaterialTheme(content = content)
    }
}
