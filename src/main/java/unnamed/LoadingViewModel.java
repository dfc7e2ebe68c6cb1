/*
 * A view model that keeps a DramasState in a MutableStateFlow and loads pages in coroutines on its
 * own scope. The constructor takes the fetcher from ServiceLocator, seeds an empty state, and
 * calls reset, which cancels any running job, sets generation to 0 and loads page 0. load updates
 * the state flags atomically and then launches loadCategoryPage with this view model, the page and
 * the pendingId read at call time.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import java.util.concurrent.CancellationException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LoadingViewModel extends BaseViewModel {
    /**
     * A factory whose only initializer builds instances through the no-argument constructor.
     */
    public static final ViewModelProvider.Factory SAVER;
    public final DramaBmobFetcher coroutineScope;
    public int generation;
    public Job loadJob;
    public Integer pendingId;
    public final MutableStateFlow<DramasState> stateFlow;

    static {
        InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
        builder.addInitializer(Reflection.getOrCreateKotlinClass(LoadingViewModel.class), extras -> new LoadingViewModel());
        SAVER = builder.build();
    }

    public LoadingViewModel(int i) {
        super();
        DramaBmobFetcher fetcher = (DramaBmobFetcher) ServiceLocator.dramaFetcher.getValue();
        // getClass makes a null fetcher throw NullPointerException during construction.
        fetcher.getClass();
        this.coroutineScope = fetcher;
        java.util.List empty = CollectionsKt.emptyList();
        // The initial state has empty item lists, the flags false, true, true and false, and a
        // count of 0; load replaces only the third and fourth flags.
        this.stateFlow = StateFlowKt.MutableStateFlow(new DramasState(empty, empty, false, true, true, false, 0));
        reset();
    }

    public final void load(int page) {
        Object value;
        Object copy;
        // Read before launching, so the coroutine sees this call's value even if the field changes
        // later.
        Integer pendingId = this.pendingId;
        MutableStateFlow state = this.stateFlow;
        // compareAndSet retries when another update replaced the state between get and set, so no
        // concurrent change is lost. The fourth flag becomes page == 0: loading page 0 gives true,
        // and page 3 gives false.
        do {
            value = state.getValue();
            copy = ((DramasState) value).copy(((DramasState) value).getItems(), ((DramasState) value).getLastPageItems(), true, page == 0, ((DramasState) value).getHasMore(), ((DramasState) value).getInitialLoadFailed(), ((DramasState) value).getLoadCount());
        } while (!state.compareAndSet(value, copy));
        // The new job replaces loadJob without cancelling the previous one; only reset cancels.
        this.loadJob = ContextRunner.launch(ViewModelKt.getViewModelScope(this), null, null, (scope, cont) -> CategoryPageLoaderKt.loadCategoryPage(scope, this, page, pendingId, cont), 3);
    }

    public final void reset() {
        Job job = this.loadJob;
        if (job != null) {
            // Cancelled with a null cause.
            job.cancel((CancellationException) null);
        }
        this.generation = 0;
        load(0);
    }

    public LoadingViewModel() {
        this(0);
    }
}
