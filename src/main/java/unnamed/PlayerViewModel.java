package unnamed;

public final class PlayerViewModel extends BaseViewModel {
   public static final CacheLogger logger;
   public final StateFlow stateStore;
   public PendingTask pending;
   public final RatingRepository preferences;
   public final MutableStateFlow stateFlow;
   public final ArtistBmobRepository repository;

   static {
      // Registers a factory for PlayerViewModel in a one-entry builder; the built result is stored
      // as logger.
      FactoryBuilder builder = new FactoryBuilder(1);
      FactoryInitializer initializer = new FactoryInitializer(26);
      builder.add(ClassRef.of(PlayerViewModel.class), initializer);
      logger = builder.build();
   }

   /**
    * flags is ignored; both constructors build the same state from AppModule dependencies.
    */
   public PlayerViewModel(int flags) {
      super();
      ArtistBmobRepository repository = AppModule.artistRepository();
      RatingRepository preferences = (RatingRepository)AppModule.ratingRepository.getValue();
      this.repository = repository;
      this.preferences = preferences;
      // Initial UI state starts with no artist, zero counters and an empty item list.
      this.stateFlow = StateFlows.mutableOf(new ArtistUiState(null, 0, 0, EmptyItems.INSTANCE, 0, 0, 0, 0, 0));
      // Exposes the mutable flow through a StateFlow wrapper built around the same flow.
      this.stateStore = new StateFlow(this.stateFlow);
   }

   public PlayerViewModel() {
      this(0);
   }
}
