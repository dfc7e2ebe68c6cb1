@file:JvmName("ComposeNodeUpdater")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Updater.set, the inline step of a layout node's update block. */
fun <T, V> set(composer: Composer, setter: (T, V) -> Unit, value: V) =
    Updater<T>(composer).set(value) { v -> setter(this, v) }

/** Modifier.background(color, shape). */
fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
