package unnamed

internal suspend fun <T> StateHolder.setValueAndRun(
    targetValue: T,
    block: suspend (StateHolderScope, StateSnapshot, Any?) -> Unit,
) {
    // The value is updated before the block starts, so its first run already sees targetValue.
    update(targetValue)
    // Restarts the block with the latest snapshot and value pair
    runScoped(StateHolderAction(this, 3)) { (snapshot, latestValue) ->
        block(holderScope, snapshot, latestValue)
    }
}
