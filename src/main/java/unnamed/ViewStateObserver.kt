/*
 * An input session whose coroutine scope is the supplied scope. observeState runs an initializer
 * and a body with the shared pending reference and, since it returns Nothing, ends only by
 * throwing.
 */
package unnamed

import android.view.View

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.CoroutineContext

class ViewStateObserver(
    val view: View,
    val holder: RepositoryHolder,
    val scope: CoroutineScope
) : InputSession, CoroutineScope {

    /**
     * Starts null, and the same reference goes to each SessionScopeBlock.
     */
    val pending = AtomicReference<Any?>(null)

    suspend fun observeState(request: InputRequest): Nothing {
        val initializer = SessionInitializer(request, 1, this)
        val body = SessionBody(this)
        coroutineScope {
            SessionScopeBlock(initializer, pending, body)()
        }
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
