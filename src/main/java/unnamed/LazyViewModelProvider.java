package unnamed;

/**
 * Kind 0 reloads the feed; any other kind builds or fetches the fragment's shared feed view model.
 */
public final class LazyViewModelProvider implements w52 {
    public final int kind;
    public final FeedTabFragment owner;

    public LazyViewModelProvider(FeedTabFragment feedTabFragment, int kind) {
        this.kind = kind;
        this.owner = feedTabFragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        FeedTabFragment feedTabFragment = this.owner;
        switch (kind) {
            case 0:
                feedTabFragment.getViewModel().reload();
                return sk6.a;
            default: {
                ViewModelFactory factory = FeedViewModel.FACTORY;
                factory.getClass();
                ModelStore store = feedTabFragment.modelStore();
                ModelExtras extras = ComposeKt.defaultExtras(feedTabFragment);
                BindingContext provider = ProviderBuilder.create(extras, store, factory, extras);
                ClassInfo type = ClassRef.forClass(FeedViewModel.class);
                // The key uses the class's qualified name, so one fragment store yields one
                // instance per class.
                String name = type.qualifiedName();
                FeedViewModel viewModel;
                if (name != null) {
                    viewModel = (FeedViewModel) provider.getModel(type, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                } else {
                    // Classes without a qualified name cannot be keyed, so this path fails and
                    // yields no model.
                    Errors.fail("Local and anonymous classes can not be ViewModels");
                    viewModel = null;
                }
                return viewModel;
            }
        }
    }
}
