/*
 * Runs the given migrations against the supplied data store API through AnimatorListenerBase.e.
 */
package unnamed

class MigrationsApplier(
    private val migrations: List<Migration<Any?>>,
) : suspend (DataStoreApi<Any?>) -> Unit {
    override suspend operator fun invoke(scope: DataStoreApi<Any?>) {
        AnimatorListenerBase.e.migrate(migrations, scope)
    }
}
