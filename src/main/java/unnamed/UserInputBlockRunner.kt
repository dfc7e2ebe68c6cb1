/*
 * Runs the block through the delegate's scroll at user-input priority.
 */
package unnamed

suspend fun InputBlocker.UserInputBlockRunner(block: suspend Any?.() -> Unit) {
    delegate.scroll(InputPriority.UserInput, block)
}
