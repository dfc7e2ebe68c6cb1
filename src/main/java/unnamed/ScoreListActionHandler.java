/*
 * No-argument callback bound to one MScoreListActivity, whose kind picks the action. Kind 0 builds
 * the ScoreListViewModel. Kind 1 restarts loading from page 0 unless a load is already running.
 * Kind 2 requests the next page, kind 3 finishes the activity, and any other kind restarts loading
 * unconditionally. Paging state lives on the view model as page and loadJob, and each restart
 * calls e(null) on loadJob before resetting page and calling loadPage.
 */
package unnamed;

import com.telnovan.huangmei.ui.mscore.MScoreListActivity;

public final class ScoreListActionHandler implements w52 {
    public final int kind;
    public final MScoreListActivity activity;

    public ScoreListActionHandler(MScoreListActivity mScoreListActivity, int i) {
        this.kind = i;
        this.activity = mScoreListActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ScoreListViewModel viewModel = null;
        sk6 unit = sk6.a;
        MScoreListActivity mScoreListActivity = this.activity;
        switch (i) {
            case 0: {
                int flags = MScoreListActivity.DEFAULT_FLAGS;
                sq2 factory = ScoreListViewModel.FACTORY;
                nu6 store = mScoreListActivity.b();
                rv0 owner = qt2.B(mScoreListActivity);
                // The provider is built from the activity's store, the factory and the activity as
                // owner.
                wb0 provider = gk1.e(owner, store, factory, owner);
                ch0 modelClass = m25.a(ScoreListViewModel.class);
                String key = modelClass.b();
                // The lookup key is the default-key prefix plus modelClass.b(). When b() is null,
                // viewModel stays null and k30.g is called with the message.
                if (key != null) {
                    viewModel = (ScoreListViewModel) provider.R(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + key);
                } else {
                    k30.g("Local and anonymous classes can not be ViewModels");
                }
                return viewModel;
            }
            case 1: {
                int flags = MScoreListActivity.DEFAULT_FLAGS;
                gz2 listViewModel = mScoreListActivity.listViewModel;
                ScoreListUiState state = (ScoreListUiState) ((ScoreListViewModel) listViewModel.getValue()).uiState.getValue();
                // While uiState reports loading, this branch only clears isLoading. Otherwise it
                // clears hasError and restarts from page 0.
                if (state.loading) {
                    mScoreListActivity.isLoading.setValue(Boolean.FALSE);
                } else {
                    mScoreListActivity.hasError.setValue(Boolean.FALSE);
                    ScoreListViewModel model = (ScoreListViewModel) listViewModel.getValue();
                    gv2 job = model.loadJob;
                    if (job != null) {
                        job.e(null);
                    }
                    model.page = 0;
                    model.loadPage();
                }
                return unit;
            }
            case 2: {
                int flags = MScoreListActivity.DEFAULT_FLAGS;
                ScoreListViewModel model = (ScoreListViewModel) mScoreListActivity.listViewModel.getValue();
                gv2 job = model.loadJob;
                // The next page is requested only when there is no job or when job.a() returns
                // false, so a trigger arriving while a() is true is ignored and page does not
                // advance. For example, from page 2 this sets page to 3 and then calls loadPage,
                // which reads the new page.
                if (job == null || !job.a()) {
                    model.page++;
                    model.loadPage();
                }
                return unit;
            }
            case 3: {
                int flags = MScoreListActivity.DEFAULT_FLAGS;
                mScoreListActivity.finish();
                return unit;
            }
            default: {
                int flags = MScoreListActivity.DEFAULT_FLAGS;
                // Performs the same restart as kind 1, but without checking the loading flag
                // first.
                mScoreListActivity.hasError.setValue(Boolean.FALSE);
                ScoreListViewModel model = (ScoreListViewModel) mScoreListActivity.listViewModel.getValue();
                gv2 job = model.loadJob;
                if (job != null) {
                    job.e(null);
                }
                model.page = 0;
                model.loadPage();
                return unit;
            }
        }
    }
}
