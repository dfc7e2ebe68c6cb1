/*
 * Loads up to 100 troupes into one state flow through OrganizationBmobQuery, first from init and
 * again on each load call.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The troupe list (at most 100, by sortNum, deleted ones left out). Loads once when created;
 * load() again retries. A failed load keeps the troupes already shown.
 */
class OrgsViewModel : ViewModel() {
    val repository = OrganizationBmobQuery()
    val state = MutableStateFlow(OrgsUiState(emptyList<Any>(), false, false))
    private var job: Job? = null

    init {
        load()
    }

    fun load() {
        // Cancels the previous job before starting another, so a retry supersedes a load still in
        // flight.
        job?.cancel()
        // Keeps the current list while it turns loading on and clears the failure flag, so the
        // shown troupes stay during a reload.
        state.update { OrgsUiState(it.orgs, true, false) }
        job = viewModelScope.launch {
            val result = repository.fetchOrganizations(100)
            val orgs = result.getOrNull()
            if (orgs != null) {
                // Success replaces the whole state: the new list, loading off, no failure.
                state.value = OrgsUiState(orgs, false, false)
            } else {
                // Mask 0 sets isLoadFailed; the list stays as it was.
                state.update { OrgsUiState.copy(it, false, 0) }
            }
        }
    }

    companion object {
        @JvmField
        val Factory: ViewModelProvider.Factory = viewModelFactory { initializer { OrgsViewModel() } }
    }
}
