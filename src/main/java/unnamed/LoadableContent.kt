/*
 * Wraps content in MaterialTheme with a light scheme whose primary colour comes from colorPrimary;
 * all other colour roles keep the lightColorScheme defaults.
 */
package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.prinolio.yue.R

/** The video screens' colours. */
@Composable
fun LoadableContent(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = lightColorScheme(primary = colorResource(R.color.colorPrimary)), content = content)
}
