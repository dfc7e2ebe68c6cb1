/*
 * Collects upstream by wrapping each downstream collector in a DownstreamCollector.
 */
package unnamed

class FlowCollectorAdapter(val upstream: TransformingFlow) : FlowCollector {
    override suspend fun collect(collector: FlowCollector2) {
        upstream.collect(DownstreamCollector(collector))
    }
}
