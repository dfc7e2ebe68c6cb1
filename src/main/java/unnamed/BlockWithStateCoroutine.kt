/*
 * Records the given state on the runner, then runs the block.
 */
package unnamed

suspend fun FlowBlockRunner.runBlockWithState(state: StateFlowLike, block: suspend (RunnerScope) -> Unit) {
  this.currentState = state
  block(this.runnerScope)
}
