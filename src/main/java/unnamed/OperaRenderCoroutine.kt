/*
 * Collects the player state flow until cancelled. Each value is cast to PlaylistState before
 * updateOperaState.
 */
package unnamed

import com.telnovan.huangmei.ui.opera.OperaActivity

suspend fun OperaActivity.operaRenderCoroutine() {
    getViewModel().playerStateFlow.collect { updateOperaState(it as PlaylistState) }
}
