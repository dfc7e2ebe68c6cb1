package unnamed

/** How many online configs this view model has fetched and saved. */
data class CounterState(val count: Int)
