package unnamed;

/**
 * View model whose state flow holds an OrganizationState; reload cancels any running job before
 * starting a new one.
 */
public final class SearchViewModel2 extends BaseViewModel {
    public static final ViewModelFactory FACTORY;
    public JobRef job;
    public final OrganizationRepository repository;
    public final MutableStateFlow state;

    static {
        FactoryBuilder builder = new FactoryBuilder(1);
        ViewModelCreator creator = new ViewModelCreator(7);
        builder.addInitializer(Reflections.kotlinClass(SearchViewModel2.class), creator);
        FACTORY = builder.build();
    }

    public SearchViewModel2(int i) {
        super();
        OrganizationRepository value = (OrganizationRepository) Repositories.organizationRepository.getValue();
        repository = value;
        // Starts with a null payload and both flags false.
        this.state = StateFlows.create(new OrganizationState(null, false, false));
    }

    public final void reload(String query, String type) {
        JobRef jobRef = this.job;
        MutableStateFlow mutableStateFlow;
        Object value;
        // Cancelling first keeps an older reload from finishing after a newer one.
        if (jobRef != null) {
            jobRef.cancel(null);
        }
        // Retries until compareAndSet wins, so a concurrent update is never lost; the copy sets
        // the second flag to true.
        do {
            mutableStateFlow = this.state;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, OrganizationState.copy$default((OrganizationState) value, null, true, false, 1)));
        this.job = ContextRunner.launch(ComposerHelper.viewModelScope(this), null, null, new ReloadCoroutine(this, query, type, null), 3);
    }

    public SearchViewModel2() {
        this(0);
    }
}
