/*
 * A zero-argument function with two behaviours on the same FeedTabFragment. Kind 0 asks the
 * fragment's view model to reload and returns Unit. Any other kind looks up a PicPageViewModel
 * through a ViewModelProvider built from the fragment's store, the PicPageViewModel factory and
 * the activity's default creation extras.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class LazyViewModelProvider implements Function0 {
    /**
     * 0 triggers a reload; any other value returns the PicPageViewModel.
     */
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
                return Unit.INSTANCE;
            default: {
                ViewModelProvider.Factory factory = PicPageViewModel.FACTORY;
                factory.getClass();
                ViewModelStore store = feedTabFragment.modelStore();
                CreationExtras extras = feedTabFragment.requireActivity().getDefaultViewModelCreationExtras();
                // The store comes from the fragment and the extras from its activity;
                // requireActivity throws if the fragment is not attached.
                ViewModelProvider provider = ViewModelProvider.create(store, factory, extras);
                KClass type = Reflection.getOrCreateKotlinClass(PicPageViewModel.class);
                String name = type.getQualifiedName();
                PicPageViewModel viewModel;
                if (name != null) {
                    // The key is the ViewModelProvider default-key prefix plus the qualified class
                    // name, so repeated calls against the same store get the same instance.
                    viewModel = (PicPageViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name), type);
                } else {
                    // A class with no qualified name cannot form the key, so the lookup fails with
                    // this exception.
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                return viewModel;
            }
        }
    }
}
