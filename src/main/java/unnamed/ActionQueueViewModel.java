package unnamed;

/**
 * Holds a single state with an event slot; each enqueue replaces the event and bumps the version.
 */
public final class ActionQueueViewModel extends BaseViewModel {
    public static final CacheLogger FACTORY;
    public final StateCell stateFlow = Flows.newState(new UserInfoState(null, 0, 0, null));
    public final ReadOnlyState actions = new ReadOnlyState(stateFlow);

    static {
        FactoryBuilder initializer = new FactoryBuilder(1);

        ModelInitializer block = new ModelInitializer(22);
        initializer.addInitializer(ClassRef.of(ActionQueueViewModel.class), block);
        FACTORY = initializer.build();
    }

    /**
     * Lock-free update: reread and retry until compareAndSet wins, so concurrent callers never
     * lose a version increment. Each new event overwrites the previous one.
     */
    public final void enqueue(UserInfoEventType kind, boolean ok, String message) {
        while (true) {
            StateCell stateCell = this.stateFlow;
            Object current = stateCell.getValue();
            UserInfoState state = (UserInfoState) current;
            if (stateCell.compareAndSet(current, UserInfoState.copy(state, null, 0, state.version + 1, new UserInfoEvent(kind, ok, message), 3))) {
                return;
            }
        }
    }
}
