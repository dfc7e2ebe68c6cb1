/*
 * Runs one platform text input session. It builds a legacy session request whose matrix callback
 * maps local coordinates to screen space. When the cleanup flag is on, it also starts a child that
 * updates the input method manager on each emission of the adapter's flow. It then lets the caller
 * initialize the request and starts the input method. The adapter's activeSession points at the
 * request only while startInputMethod is suspended, and it is cleared when that call returns or
 * throws.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class LaunchTextInputSession(
    private val initializeRequest: ((LegacyPlatformTextInputSession) -> Unit)?,
    private val owner: LegacyPlatformTextInputServiceAdapter,
    private val node: TextInputNode
) {
    private inner class TextInputSessionCoroutine(
        private val session: PlatformTextInputSessionScope,
        private val initializeRequest: ((LegacyPlatformTextInputSession) -> Unit)?,
        private val owner: LegacyPlatformTextInputServiceAdapter,
        private val node: TextInputNode
    ) {
        private inner class ShowSoftInputCoroutine(
            private val owner: LegacyPlatformTextInputServiceAdapter,
            private val inputMethodManager: InputMethodManager
        ) {
            suspend fun CoroutineScope.invoke() {
                // Wait for one frame before collecting the adapter's flow
                withFrameMillis { }

                owner.sessionFlow()?.collect {
                    inputMethodManager.updateState()
                }
            }
        }

        private inner class LocalToScreenFunction(
            private val node: TextInputNode
        ) : Function1<TransformMatrix, Unit> {
            override fun invoke(o: TransformMatrix) {
                localToScreen(o.values)
            }

            // Transforms the matrix to screen space only while the node's layout is attached
            private fun localToScreen(fs: FloatArray) {
                node.layoutCoordinates?.let {
                    if (it.isValid()) it else null
                }?.transform(fs)
            }
        }

        suspend fun CoroutineScope.invoke() {
            val inputMethodManager = inputMethodManagerFactory(session.view)
            val request = LegacyPlatformTextInputSession(
                session.view,
                LocalToScreenFunction(node),
                inputMethodManager
            )

            if (areDifferentCleanupForBunchedFocusChangeEnabled) {
                // This is launched as a child of the surrounding coroutineScope, so invoke does
                // not return until this collector finishes or is cancelled.
                launch {
                    ShowSoftInputCoroutine(owner, inputMethodManager).apply { invoke() }
                }
            }

            // This runs before the request is published as active, so caller setup is done before
            // the input method starts.
            initializeRequest?.apply { invoke(request) }

            owner.activeSession = request
            try {
                session.startInputMethod(request)
            } finally {
                // The finally block clears the slot even on cancellation, so a finished request is
                // not left as the active one.
                owner.activeSession = null
            }
        }
    }

    suspend operator fun invoke(session: PlatformTextInputSessionScope) =
        coroutineScope {
            TextInputSessionCoroutine(session, initializeRequest, owner, node).apply { invoke() }
        }
}
