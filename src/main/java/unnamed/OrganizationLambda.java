/*
 * A single Function0 whose mode selects an action on an OrganizationActivity. Mode 0 returns the
 * SearchViewModel2 from the activity's store, 1 refreshes the view model, 2 opens the
 * organization's web home page and 3 shares the organization. Modes 4 and 5 set heroActiveState to
 * true or false, and every other value sets overlayState and fabState to false. Every mode except
 * 0 returns Unit.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.telnovan.huangmei.data.model.Organization;
import com.telnovan.huangmei.ui.organization.OrganizationActivity;
import com.telnovan.huangmei.wxapi.MinaUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class OrganizationLambda implements Function0 {
    public final int mode;
    public final OrganizationActivity activity;

    public OrganizationLambda(OrganizationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        OrganizationActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                // Resolves the page's view model from the activity's store
                ViewModelProvider.Factory factory = SearchViewModel2.FACTORY;
                factory.getClass();
                ViewModelStore store = activity.getViewModelStore();
                CreationExtras extras = activity.getDefaultViewModelCreationExtras();
                ViewModelProvider provider = ViewModelProvider.create(store, factory, extras);
                KClass modelClass = Reflection.getOrCreateKotlinClass(SearchViewModel2.class);
                String qualifiedName = modelClass.getQualifiedName();
                SearchViewModel2 viewModel = null;
                if (qualifiedName != null) {
                    // The key is the default-key prefix plus the class's qualified name, so
                    // repeated calls on the same ViewModelStore get the same instance.
                    viewModel = (SearchViewModel2) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
                } else {
                    // Classes without a qualified name, such as local or anonymous classes, cannot
                    // be keyed and are rejected.
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                return viewModel;
            case 1:
                activity.getViewModel().refresh();
                return unit;
            case 2:
                // Does nothing while organization is null; each later read is checked again and
                // throws an uninitialized-property exception if the field became null in between.
                Organization organization = activity.organization;
                if (organization != null) {
                    BaseActivity ctx = activity.ctx;
                    String str = organization.getWebHome();
                    Organization organization2 = activity.organization;
                    if (organization2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("organization");
                        throw null;
                    }
                    String name = organization2.getName();
                    Organization organization3 = activity.organization;
                    if (organization3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("organization");
                        throw null;
                    }
                    // Passes the organization's web home URL, name and cover image to the web page
                    // launcher.
                    WebLauncher.openWebPage(ctx, str, name, organization3.getCover(), null, null, 112);
                }
                return unit;
            case 3:
                Organization organization4 = activity.organization;
                // Sharing happens only once organization is set.
                if (organization4 != null) {
                    MinaUtil.share$default(MinaUtil.INSTANCE, activity.ctx, null, organization4, 2);
                }
                return unit;
            case 4:
                activity.heroActiveState.setValue(Boolean.TRUE);
                return unit;
            case 5:
                activity.heroActiveState.setValue(Boolean.FALSE);
                return unit;
            // Reached for any mode outside 0 to 5.
            default:
                activity.overlayState.setValue(Boolean.FALSE);
                activity.fabState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
