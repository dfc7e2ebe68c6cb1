/*
 * Gives a Fragment a lazily built lifecycle registry and saved-state controller, a view-model
 * store and creation extras for view-model factories. The getters g(), b() and getLayoutInfo()
 * each call ensureInitialized first. That method builds the registry and controller once, then
 * runs the initializer. handleLifecycleEvent skips that step, so one of those getters must have
 * run before it is called.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import java.util.Map;

/** @noinspection rawtypes*/
public final class ComposeLifecycleOwner implements ViewModelExtrasProvider, LayoutProvider, ViewModelStoreOwner {
    public LifecycleRegistry lifecycleRegistry = null;
    public SavedStateRegistryController savedStateController = null;

    public final Fragment owner;
    public final ViewModelStore viewModelStore;
    public final TaskRunnable initializer;

    @SuppressWarnings("unchecked")
    @Override
    public final MutableCreationExtras a() {
        Object backBuilder;
        Context context = owner.u().getApplicationContext();
        Application appContext;
        // Walks the ContextWrapper chain until an Application is found. The non-wrapper test comes
        // first because Application is itself a ContextWrapper. Reaching a plain Context leaves
        // appContext null.
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                appContext = null;
                break;
            }
            if (context instanceof Application) {
                appContext = (Application) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        MutableCreationExtras builder = new MutableCreationExtras(0);
        Map extras = builder.a;
        // The Application entry is added only when one was found and the arguments Bundle only
        // when non-null; the fragment and this owner are always added.
        if (appContext != null) {
            backBuilder = ViewModelFactoryKeys.d;
            extras.put(backBuilder, appContext);
        }
        backBuilder = ViewModelKeys.i;
        extras.put(backBuilder, owner);
        backBuilder = ViewModelKeys.j;
        extras.put(backBuilder, this);
        Bundle fragmentArgs = owner.f;
        if (fragmentArgs != null) {
            backBuilder = ViewModelKeys.k;
            extras.put(backBuilder, fragmentArgs);
        }
        return builder;
    }

    public ComposeLifecycleOwner(Fragment fragment, ViewModelStore store, TaskRunnable initializer) {
        this.owner = fragment;
        this.viewModelStore = store;
        this.initializer = initializer;
    }
    @Override
    public final LifecycleRegistry g() {
        ensureInitialized();
        return lifecycleRegistry;
    }

    @Override
    public final ViewModelStore b() {
        ensureInitialized();
        return viewModelStore;
    }

    public final void handleLifecycleEvent(LifecycleEvent event) {
        lifecycleRegistry.e(event);
    }

    public final void ensureInitialized()
    {
        if(lifecycleRegistry == null)
        {
            // lifecycleRegistry is assigned before initializer.run(), so a getter called from
            // inside the initializer sees a non-null registry and does not build it or run the
            // initializer again.
            lifecycleRegistry = new LifecycleRegistry(this, true);
            SavedStateRegistryImpl registryImpl = new SavedStateRegistryImpl(this, new OwnerCallback(this, 28));
            savedStateController = new SavedStateRegistryController(registryImpl);
            savedStateController.a();
            initializer.run();
        }
    }

    @Override
    public final FormatHolder getLayoutInfo() {
        ensureInitialized();
        return savedStateController.b;
    }
}
