/*
 * Bridges an Android scroll-capture request to the owner's suspending captureScroll, converting
 * the requested area to an IntRect and reporting the resulting rect back through the consumer.
 */
package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.unit.IntRect
import java.util.function.Consumer

internal suspend fun ScrollCaptureOwner.scrollCaptureJob(
    session: ScrollCaptureSession,
    captureArea: Rect,
    onComplete: Consumer<Rect>,
) {
    val captureAreaBounds = IntRect(captureArea.left, captureArea.top, captureArea.right, captureArea.bottom)
    val result = captureScroll(session, captureAreaBounds)
    onComplete.accept(result.toAndroidRect())
}
