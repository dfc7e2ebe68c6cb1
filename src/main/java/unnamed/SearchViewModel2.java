/*
 * ViewModel that loads organization data for a query and type and exposes it as a MutableStateFlow
 * of OrganizationState. reload cancels any running load, updates the state atomically and launches
 * a LoadOrganizationState coroutine in viewModelScope. It keeps its arguments so refresh can
 * repeat the last load.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SearchViewModel2 extends BaseViewModel {
    public static final ViewModelProvider.Factory FACTORY;
    public Job job;
    public final OrganizationBmobQuery repository;
    public final MutableStateFlow state;
    private String lastQuery;
    private String lastType;

    static {
        // The factory builds instances through the no-argument constructor, ignoring creation
        // extras.
        InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
        builder.addInitializer(Reflection.getOrCreateKotlinClass(SearchViewModel2.class), extras -> new SearchViewModel2());
        FACTORY = builder.build();
    }

    public SearchViewModel2(int i) {
        super();
        OrganizationBmobQuery value = new OrganizationBmobQuery();
        repository = value;
        this.state = StateFlowKt.MutableStateFlow(new OrganizationState(null, false, false));
    }

    public final void reload(String query, String type) {
        Job jobRef = this.job;
        MutableStateFlow mutableStateFlow;
        Object value;
        if (jobRef != null) {
            // Only the latest reload's job keeps running.
            jobRef.cancel(null);
        }
        do {
            mutableStateFlow = this.state;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, OrganizationState.copy((OrganizationState) value, null, true, false, 1)));
        this.job = ContextRunner.launch(ViewModelKt.getViewModelScope(this), null, null, (scope, cont) -> new LoadOrganizationState(this, query, type).invoke(cont), 3);
        // Stored after launching; a reload with a null query leaves refresh with nothing to do.
        lastQuery = query;
        lastType = type;
    }

    /** Loads again with the arguments of the last reload; without one there is nothing to load. */
    public final void refresh() {
        if (lastQuery != null) {
            reload(lastQuery, lastType);
        }
    }

    public SearchViewModel2() {
        this(0);
    }
}
