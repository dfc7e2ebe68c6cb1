/*
 * View model that takes its repository from a lazily held value and exposes a UI state flow,
 * starting from default sources and false. launchLoad starts a load coroutine in the view model
 * scope, and at most one runs at a time. A static logger is built once, registering this class
 * with a rule.
 */
package unnamed;

public final class LoadViewModel extends BaseViewModel
{
   public static final CacheLogger LOGGER;
   public final KnowledgeQueryRepository settings;
   public final UiStateFlow stateHolder;
   public LoadJob loadJob;
   public String pendingQuery;

   public LoadViewModel(int ignored)
   {
      KnowledgeQueryRepository repository = (KnowledgeQueryRepository) RepositoryHolder.repository.getValue();
      // Null-checks the repository before it is stored.
      repository.getClass();
      super();
      this.settings = repository;
      this.stateHolder = ViewCallback.createStateFlow(new StateFlowInit(DefaultSource.INSTANCE, DefaultSource.INSTANCE, false));
   }

   public final void launchLoad()
   {
      JobRef job = this.loadJob;
      // An active job makes the call a no-op, so repeated calls don't start overlapping loads;
      // once the job is finished or cancelled, a new one can start.
      if (job != null && job.isActive())
         return;

      this.loadJob = ContextRunner.launch(ComposerHelper.viewModelScope(this), null, null, new LoadSuspendLambda(this, null), 3);
   }

   public LoadViewModel()
   {
      // Delegates to the int constructor, whose argument is never read.
      this(0);
   }

   static {
      CacheLoggerBuilder loggerBuilder = new CacheLoggerBuilder(1);
      ClassRule rule = new ClassRule(28);
      loggerBuilder.register(ClassRef.of(LoadViewModel.class), rule);
      LOGGER = loggerBuilder.build();
   }
}
