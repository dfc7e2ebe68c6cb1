/*
 * Copies each state from the home view model's holder into the activity's uiState and logs it.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnovan.huangmei.ui.HomeActivity

suspend fun collectHomeState(activity: HomeActivity) {
                // Collection runs only while the activity is at least STARTED and restarts on each
                // start.
                activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                  (activity.homeViewModel.value as ContextViewModel).holder.collect { state->
                    Log.d("HomeActivity", "getHomeViewModel${state}")
                    activity.uiState.value = state
                  }
                }
}
