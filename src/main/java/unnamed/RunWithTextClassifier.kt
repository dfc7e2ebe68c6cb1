/*
 * Runs a block against a text classifier that is kept on the host. The classifier is created
 * lazily under the host's mutex, so concurrent callers reuse one instance. Creation may take up to
 * 300 ms and the block up to 200 ms, and exceeding either throws a timeout cancellation.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout

internal class RunWithTextClassifier<R>(
    private val host: TextClassifierHost,
    private val block: suspend (TextClassifier) -> R,
) {
    suspend operator fun invoke(): R? {
        var current: TextClassifier? = null
        host.mutex.withLock {
            current = host.classifier
            // a missing or destroyed classifier is created anew and cached on the host
            if (current == null || current.isDestroyed) {
                current =
                    withTimeout(300.milliseconds) {
                        host.context.createTextClassifier(host.config).also {
                            host.classifier = it
                        }
                    }
            }
        }
        // The block runs after the lock is released, so other callers are not held while it works.
        return withTimeout(200.milliseconds) {
            current?.let { classifier ->
                block(classifier)
            }
        }
    }
}
