/*
 * Snaps the back progress to the eased value of each back event.
 */
package unnamed

import androidx.activity.BackEventCompat

suspend fun PredictiveBackController.animateBackProgress(backEvent: BackEventCompat) {
        progress.snapTo(BackProgressEasing.transform(backEvent.progress))
    }
