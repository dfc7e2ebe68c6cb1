/*
 * Singleton marker for the idle state, named by its toString.
 */
package unnamed

/** The home screen's UI state before anything has happened: nothing loading, nothing to show. */
object IdleUiState {
    override fun toString(): String = "IdleUiState"
}
