/*
 * A ShaderBrush that rebuilds its shader from the size it is drawn at, so one brush fits a box of
 * any height. The packed Long colors are converted to Compose Color values each time a shader is
 * created.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush

/** A top-to-bottom gradient between two packed Compose colors (the loading skeletons' fill). */
class GradientBrush(private val topColor: Long, private val bottomColor: Long) : ShaderBrush() {
    /**
     * The gradient runs from y = 0 to the drawn height at x = 0, so it is constant across the
     * width: the top edge gets topColor and the bottom edge gets bottomColor.
     */
    override fun createShader(size: Size): Shader =
        LinearGradientShader(Offset.Zero, Offset(0f, size.height), listOf(Color(topColor.toULong()), Color(bottomColor.toULong())))
}
