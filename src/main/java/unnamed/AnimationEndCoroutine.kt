/*
 * Wraps one suspend call that fires the slider state's pressCallback when run.
 */
package unnamed

class AnimationEndCoroutine(val state: SliderState) {
    suspend fun run() {
        state.pressCallback()
    }
}
