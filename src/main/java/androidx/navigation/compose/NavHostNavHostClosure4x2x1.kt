/*
 * Runs as the body of a disposable effect: when initialCrossfade is set, every entry in
 * transitionsInProgress is completed on composeNavigator. It then returns a dispose result that is
 * built from the same transition state and navigator.
 */
package androidx.navigation.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

internal class NavHostNavHostClosure4x2x1(
    private val initialCrossfade: MutableState<Boolean>,
    private val transitionsInProgress: State<Set<NavBackStackEntry>>,
    private val composeNavigator: ComposeNavigator
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(disposableEffect: DisposableEffectScope): DisposableEffectResult {
        // complete the transitions still running from the initial crossfade, then clear the flag
        if (initialCrossfade.value) {
            transitionsInProgress.value.forEach { entry ->
                composeNavigator.onTransitionComplete(entry)
            }
            // Clearing the flag makes later runs of the effect skip the loop, so entries are not
            // completed a second time.
            initialCrossfade.value = false
        }
        return NavHostNavHostInvokeInlinedOnDisposeClosure4x2x1x1(transitionsInProgress, composeNavigator)
    }
}
