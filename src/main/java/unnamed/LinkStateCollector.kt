/*
 * Collects the observer's flow through a RenderAction, with one new CollectorState for each run
 * call.
 */
package unnamed

internal class LinkStateCollector(
    private val linkStateObserver: LinkStateObserver
) {
    suspend fun run() {
        val state = CollectorState()
        linkStateObserver.flow.collect(RenderAction(state, linkStateObserver))
    }
}
