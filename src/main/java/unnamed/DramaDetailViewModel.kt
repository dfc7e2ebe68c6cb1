/*
 * Holds the detail page's state in one MutableStateFlow: load and onDramaLoaded copy a drama into
 * it and keep shouldClose, and the screen reads the same flow through detailFlow.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.telnovan.huangmei.data.model.Drama
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The drama page's view model: the drama passed in or looked up by name (DramaByNameLoader), and
 * the full record fetched again when the passed one has no description (DramaDescriptionLoader).
 */
class DramaDetailViewModel : ViewModel() {
    /**
     * Taken from ServiceLocator once, when the view model is built.
     */
    @JvmField
    val fetcher: DramaBmobFetcher = ServiceLocator.dramaFetcher.value

    @JvmField
    val state = MutableStateFlow(DramaDetailState())

    /** The state as the screen reads it. */
    @JvmField
    val detailFlow: StateFlow<DramaDetailState> = state

    /** Shows the drama the page was opened with. */
    fun load(drama: Drama) {
        onDramaLoaded(drama)
    }

    fun onDramaLoaded(drama: Drama) {
        state.update { it.copy(drama = drama) }
    }

    companion object {
        @JvmField
        val FACTORY: ViewModelProvider.Factory = viewModelFactory { initializer { DramaDetailViewModel() } }
    }
}
