/*
 * Runs the recomposer loop in its effect context. When the loop ends or fails, it clears the root
 * view's composition-context tag only if the tag still holds this recomposer.
 */
package unnamed

import android.view.View
import com.prinolio.yue.R
import kotlinx.coroutines.withContext

suspend fun runRecomposer(newRecomposer: ComposeRecomposer, rootView: View) {
        try {
            withContext(newRecomposer.effectCoroutineContext) {
                newRecomposer.runRecomposeLoop()
            }
        } finally {
            if (rootView.compositionContextOf() === newRecomposer) {
                rootView.setTag(R.id.androidx_compose_ui_view_composition_context, null)
            }
        }
    }
