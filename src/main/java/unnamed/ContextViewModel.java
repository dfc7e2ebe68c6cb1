package unnamed;

/**
 * View model that holds the fetched config store and a mutable state. That state is exposed
 * read-only through holder.
 */
public final class ContextViewModel extends BaseViewModel {
    public static final CacheLogger VIEW_MODEL_INITIALIZER;
    public final OnlineConfigFetcher store;
    public final MutableStateHolder lazyValue;
    public final ReadOnlyStateHolder holder;

    static {
        // Registers creator 27 for this class in the initializer built here.
        InitializerBuilder builder = new InitializerBuilder(1);
        ViewModelCreator creator = new ViewModelCreator(27);
        builder.addInitializer(ClassRefs.of(ContextViewModel.class), creator);
        VIEW_MODEL_INITIALIZER = builder.build();
    }

    public ContextViewModel(int i) {
        super();
        this.store = (OnlineConfigFetcher) ConfigHolder.fetcherLazy.getValue();
        // holder wraps this same state object, so it sees later writes to it.
        this.lazyValue = FloatAccessor.createMutableState(new StateInitializer(0));
        this.holder = new ReadOnlyStateHolder(this.lazyValue);
    }

    public ContextViewModel() {
        this(0);
    }
}
