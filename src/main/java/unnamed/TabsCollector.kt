/*
 * Runs inside the view model's scope and forwards every event from EventHub.events to a
 * VideoPlayedCollector bound to the model, for as long as that scope lives.
 */
package unnamed

/**
 * The video list's view model takes the app's player events while it lives: a video opened in
 * the player counts one more play on the list (VideoPlayedCollector).
 */
class TabsCollector(private val model: CategoryViewModel2) {
    suspend operator fun invoke() {
        // Never returns normally; the view model's scope cancels it when the model is cleared.
        EventHub.events.collect(VideoPlayedCollector(model))
    }
}
