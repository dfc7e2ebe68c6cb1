/*
 * Holds an OnlineConfigFetcher and a counter state flow that starts at CounterState(0); holder is
 * a read-only view of the same flow, so values set on lazyValue appear through it. The static
 * factory creates instances through the no-argument constructor.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ContextViewModel extends ViewModel {
    public static final ViewModelProvider.Factory VIEW_MODEL_INITIALIZER;
    public final OnlineConfigFetcher store;
    public final MutableStateFlow<CounterState> lazyValue;
    public final StateFlow<CounterState> holder;

    static {
        InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
        // The initializer ignores the creation extras and always builds a new instance.
        builder.addInitializer(Reflection.getOrCreateKotlinClass(ContextViewModel.class), extras -> new ContextViewModel());
        VIEW_MODEL_INITIALIZER = builder.build();
    }

    public ContextViewModel(int i) {
        super();
        this.store = new OnlineConfigFetcher();
        this.lazyValue = StateFlowKt.MutableStateFlow(new CounterState(0));
        this.holder = FlowKt.asStateFlow(this.lazyValue);
    }

    public ContextViewModel() {
        this(0);
    }
}
