/*
 * Plays a like pop only on an unliked-to-liked change, snapping the icon to 0.6 scale and
 * springing it back to 1 while burst progress resets to 0.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState

suspend fun LikeBurstAnimationCoroutine(isLiked:Boolean, iconScale:Animatable<Float, AnimationVector1D>, burstProgress:Animatable<Float, AnimationVector1D>, previousLiked:MutableState<Boolean>) {
  if (isLiked && !previousLiked.value) {
    iconScale.snapTo(0.6f)
    burstProgress.snapTo(0f)
    iconScale.animateTo(
      targetValue = 1f,
      animationSpec = spring(
        dampingRatio = Spring.DampingRatioMediumBouncy,
        stiffness = Spring.StiffnessMedium
      )
    )
    // Set after the spring ends, so a cancelled animation leaves the change pending for the next
    // run.
    previousLiked.value = isLiked
  } else {
    previousLiked.value = isLiked
  }
}
