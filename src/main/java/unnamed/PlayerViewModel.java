/*
 * View model for artist screen state: it creates two repositories and a mutable state flow that
 * starts from an empty ArtistUiState, and exposes a read-only view of that flow.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PlayerViewModel extends ViewModel {
   public final StateFlow<ArtistUiState> stateStore;
   /**
    * Holds a load job; it stays null until one is assigned.
    */
   public Job loadJob;
   public final RatingBmobRepository preferences;
   public final MutableStateFlow<ArtistUiState> stateFlow;
   public final ArtistBmobRepository repository;

   public PlayerViewModel(int flags) {
      super();
      ArtistBmobRepository repository = new ArtistBmobRepository();
      RatingBmobRepository preferences = new RatingBmobRepository();
      this.repository = repository;
      this.preferences = preferences;
      // The initial state has a null first field, an empty list and zeros everywhere else, so
      // observers see an empty screen before anything loads.
      this.stateFlow = StateFlowKt.MutableStateFlow(new ArtistUiState(null, 0, 0, CollectionsKt.emptyList(), 0, 0, 0, 0, 0));
      // asStateFlow gives a read-only view of the same flow, so each update to stateFlow shows up
      // in stateStore.
      this.stateStore = FlowKt.asStateFlow(this.stateFlow);
   }

   public PlayerViewModel() {
      this(0);
   }
}
