@file:JvmName("Transitions")

package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.unit.IntOffset

/** fadeIn with its default spec when none is given. */
fun fadeIn(spec: FiniteAnimationSpec<Float>?, mask: Int): EnterTransition = if (spec == null) fadeIn() else fadeIn(spec)

/** fadeOut with its default spec when none is given. */
fun fadeOut(spec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition = if (spec == null) fadeOut() else fadeOut(spec)

/** Slides out upwards by its own height. */
fun slideOut(spec: FiniteAnimationSpec<IntOffset>?, mask: Int): ExitTransition =
    slideOutVertically(spec ?: spring(visibilityThreshold = IntOffset(1, 1))) { -it }
