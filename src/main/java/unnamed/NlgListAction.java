/*
 * Bundles five actions of the list activity into one Function0, chosen by kind: building the
 * banner container view, obtaining the list ViewModel, finishing with a transition, opening
 * search, and ending the refresh state. Each call runs against the activity passed in at
 * construction.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.prinolio.yue.R;
import com.telnovan.huangmei.ui.nlg.NlgListActivity;
import com.telnovan.huangmei.ui.search.SearchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class NlgListAction implements Function0 {
    public final int kind;
    public final NlgListActivity activity;

    public NlgListAction(NlgListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Creates an empty FrameLayout on the activity's ctx and gives it the
                // bannerContainer id.
                View view = new FrameLayout(this.activity.ctx);
                view.setId(R.id.bannerContainer);
                return view;
            case 1:
                ViewModelProvider.Factory factory = NlgListViewModel.factory;
                ViewModelStore store = this.activity.getViewModelStore();
                CreationExtras args = this.activity.getDefaultViewModelCreationExtras();
                // Resolves the ViewModel from the activity's own store, so repeated calls while
                // that store lives return the same instance.
                ViewModelProvider provider = ViewModelProvider.create(store, factory, args);
                KClass modelClass = Reflection.getOrCreateKotlinClass(NlgListViewModel.class);
                String name = modelClass.getQualifiedName();
                NlgListViewModel viewModel;
                if (name != null) {
                    // The key is the default-key prefix plus the qualified class name. A class
                    // with no qualified name, such as a local or anonymous class, is rejected.
                    viewModel = (NlgListViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name), modelClass);
                } else {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                return viewModel;
            case 2:
                this.activity.finishAfterTransition();
                return Unit.INSTANCE;
            case 3:
                Intent intent = new Intent(this.activity, SearchActivity.class);
                // Opens search with an empty keyword extra.
                intent.putExtra("keyword", "");
                this.activity.startActivity(intent);
                return Unit.INSTANCE;
            default:
                // Sets the activity's isRefreshing state to false and, like cases 2 and 3, returns
                // Unit.
                this.activity.isRefreshing.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
