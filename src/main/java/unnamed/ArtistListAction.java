/*
 * Bundles the artist list screen's no-argument callbacks into one Function0 and picks the action
 * by the id given at construction. Each call acts on the held activity. It can close the activity,
 * open the rating screen, set one of its state flags to false, reapply filters, request the next
 * page, or obtain the activity-scoped view model. Every branch except id 6 returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.Job;

import com.telnovan.huangmei.ui.artist.ArtistListActivity;
import com.telnovan.huangmei.ui.artist.ArtistRatingActivity;

public final class ArtistListAction
implements Function0 {
    /**
     * Selects the branch in invoke. Ids 0 to 8 each have a case, and any other value, including a
     * negative one, takes the default branch.
     */
    public final int id;
    /**
     * The activity every branch acts on. Branches read its state holders and context directly.
     */
    public final ArtistListActivity activity;

    public ArtistListAction(ArtistListActivity artistListActivity, int id) {
        this.id = id;
        this.activity = artistListActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            // Reached only for ids outside 0 to 8. It sets isNavigating to false and does nothing
            // else.
            default: {
                ArtistListActivity artistListActivity = this.activity;
                artistListActivity.isNavigating.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 1: {
                ArtistListActivity artistListActivity = this.activity;
                Context context = artistListActivity.ctx;
                // Starts ArtistRatingActivity, using the activity's ctx both to launch it and to
                // build the Intent.
                context.startActivity(new Intent(context, ArtistRatingActivity.class));
                return Unit.INSTANCE;
            }
            case 2: {
                ArtistListActivity artistListActivity = this.activity;
                // Sets isDialogShown to false first, then calls applyFilters. Id 3 runs exactly
                // the same two steps.
                artistListActivity.isDialogShown.setValue(Boolean.FALSE);
                artistListActivity.applyFilters();
                return Unit.INSTANCE;
            }
            case 3: {
                ArtistListActivity artistListActivity = this.activity;
                artistListActivity.isDialogShown.setValue(Boolean.FALSE);
                artistListActivity.applyFilters();
                return Unit.INSTANCE;
            }
            case 4: {
                ArtistListViewModel state = (ArtistListViewModel)this.activity.searchState.getValue();
                Job currentJob = state.loadJob;
                // Requests the next page only when no load job exists or the last one is no longer
                // active, and the UI state reports more items. For example, with currentPage 2 and
                // an idle job it loads page 3. While a job is still active the call does nothing,
                // so repeated triggers don't start overlapping loads.
                if ((currentJob == null || !currentJob.isActive()) && ((ArtistListState)state.getUiState().getValue()).getHasMore()) {
                    state.load(state.currentPage + 1);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ArtistListActivity artistListActivity = this.activity;
                artistListActivity.isFiltering.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 6: {
                ViewModelProvider.Factory logger = ArtistListViewModel.logger;
                ViewModelStore store = this.activity.getViewModelStore();
                CreationExtras extras = this.activity.getDefaultViewModelCreationExtras();
                // The provider uses the activity's own store and default extras, with
                // ArtistListViewModel.logger as the factory, so the view model is kept in the
                // activity's store.
                ViewModelProvider provider = ViewModelProvider.Companion.create(store, logger, extras);
                KClass kClass = Reflection.getOrCreateKotlinClass(ArtistListViewModel.class);
                String canonicalName = kClass.getQualifiedName();
                ArtistListViewModel viewModel;
                if (canonicalName != null) {
                    // The key is the DefaultKey prefix plus the qualified class name.
                    // ViewModelProvider returns the same stored instance for the same store and
                    // key, so repeated calls yield one view model.
                    viewModel = (ArtistListViewModel)provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), kClass);
                } else {
                    // getQualifiedName is null for local and anonymous classes, so they cannot be
                    // keyed this way.
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                return viewModel;
            }
            case 7: {
                ArtistListActivity artistListActivity = this.activity;
                artistListActivity.isSelecting.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 8: {
                ArtistListActivity artistListActivity = this.activity;
                artistListActivity.isExpanded.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 0: {
                // Id 0 closes the activity.
                this.activity.finish();
                return Unit.INSTANCE;
            }
        }
    }
}
