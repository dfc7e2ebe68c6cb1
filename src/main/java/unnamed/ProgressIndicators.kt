@file:JvmName("ProgressIndicators")

package unnamed

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** material3 LinearProgressIndicator with a progress provider, other arguments at their defaults. */
@Composable
fun linearProgress(progress: () -> Float, modifier: Modifier) = LinearProgressIndicator(progress = progress, modifier = modifier)
