/*
 * Keeps the signed-in user's own pictures in a state flow and one-off messages in a shared flow;
 * load starts the fetch for a user in the view model's scope, and its result is read from state.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.data.model.User
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The signed-in user's own pictures (MyPublishActivity), newest first; messages are shown as toasts. */
data class MyPublishUiState(val pics: List<HmPic> = emptyList(), val isLoading: Boolean = true)

class MyPublishViewModel : ViewModel() {
    @JvmField val repository: PicRepository = ServiceLocator.picRepository()
    @JvmField val state = MutableStateFlow(MyPublishUiState())
    /**
     * With an extra buffer of 8, up to 8 messages can wait for a slow collector before emit
     * suspends; with no collector at all they are dropped.
     */
    @JvmField val messages = MutableSharedFlow<String>(extraBufferCapacity = 8)

    fun load(user: User) {
        // The work runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { loadUserPics(user) }
    }
}
