package unnamed

suspend fun StateHolder3.onEndPolled(observer: ObserverCallbacks) {
  val event: TouchEventState = this.pollForEvent()
  observer.onStart()
  // Keep waiting while the same pointer is still pressed
  var nextEvent = this.awaitEvent()
  // Returns only after the first event without this pointer pressed, so onEnd runs once per press.
  while (nextEvent.changes.any { it.id == event.id && it.pressed }) {
    nextEvent = this.awaitEvent()
  }
  observer.onEnd()
}
