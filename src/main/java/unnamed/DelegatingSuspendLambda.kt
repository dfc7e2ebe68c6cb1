/*
 * Runs the task held by the host's delegate, ignoring the scope.
 */
package unnamed

class DelegatingSuspendLambda(private val host: DelegatingHost) : suspend (TaskScope) -> Unit {
    override suspend operator fun invoke(scope: TaskScope) {
        val handler = host.delegate
        handler.task.run()
    }
}
