/*
 * Collects the login view model's UI state flow, passing each value to a render action tied to the
 * activity.
 */
package unnamed

import com.telnovan.huangmei.ui.user.LoginActivity

internal suspend fun loginRenderCollector(activity: LoginActivity) {
    // A delegate value that is not a LoginRepository throws ClassCastException.
    val flow = (activity.`viewModel$delegate`.value as LoginRepository).uiState
    flow.collect(LoginRenderAction(activity, 14))
}

// Pushes each collected state into the activity.
internal suspend fun renderLoginState(activity: LoginActivity, state: LoginState) {
    activity.applyState(state)
}
