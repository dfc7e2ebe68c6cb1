/*
 * Runs one of four actions on a FocusSpecialYfyActivity, chosen by actionId each time invoke is
 * called. The actions are obtaining the activity's FocusNewsViewModel, closing the detail or
 * reloading, loading the next page, and finishing the activity after its transition.
 */
package unnamed;

import com.telnovan.huangmei.ui.focus.FocusSpecialYfyActivity;

public final class FocusActions implements Callback0 {
    public final int actionId;
    public final FocusSpecialYfyActivity activity;

    public FocusActions(FocusSpecialYfyActivity focusSpecialYfyActivity, int i) {
        this.actionId = i;
        this.activity = focusSpecialYfyActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.actionId;
        FocusNewsViewModel viewModel = null;
        Unit unit = Unit.INSTANCE;
        FocusSpecialYfyActivity this_FocusSpecialYfyActivity = this.activity;
        switch (i) {
            case 0: {
                int stability = FocusSpecialYfyActivity.stability;
                NewsLogger newsLogger = FocusNewsViewModel.logger;
                ModelStore vmStore = this_FocusSpecialYfyActivity.getModelStore();
                ModelExtras extras = ExtrasProvider.defaultExtras(this_FocusSpecialYfyActivity);
                // Fetches the view model from the activity's ModelStore through a provider built
                // from its default extras, keyed by the fixed prefix plus the class's qualified
                // name. If the class has no qualified name, ErrorUtils.fail is called and the
                // lookup is skipped.
                ModelProvider factory = UrlBuilder.createProvider(extras, vmStore, newsLogger, extras);
                ClassHandle classHandle = ClassRef.classHandleOf(FocusNewsViewModel.class);
                String qualifiedName = classHandle.getQualifiedName();
                if (qualifiedName != null) {
                    viewModel = (FocusNewsViewModel) factory.get(classHandle, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                } else {
                    ErrorUtils.fail("Local and anonymous classes can not be ViewModels");
                }
                return viewModel;
            }
            case 1: {
                int stability = FocusSpecialYfyActivity.stability;
                // If the detail is showing, this only hides it. Otherwise it cancels any existing
                // load job and then loads page 0, so the old load is stopped before the reload
                // starts.
                if (((FocusNewsState) this_FocusSpecialYfyActivity.getViewModel().uiState.getValue()).detailShown) {
                    this_FocusSpecialYfyActivity.detailVisible.setValue(Boolean.FALSE);
                } else {
                    FocusNewsViewModel model = this_FocusSpecialYfyActivity.getViewModel();
                    LoadJob job = model.loadJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    model.loadPage(0);
                }
                return unit;
            }
            case 2: {
                int stability = FocusSpecialYfyActivity.stability;
                FocusNewsViewModel model = this_FocusSpecialYfyActivity.getViewModel();
                LoadJob job = model.loadJob;
                // Asks for page + 1 only when there is no job or the job is no longer active, so
                // repeated calls during a load add nothing. For example, at page 2 with an active
                // job nothing happens; once the job ends, the next call loads page 3.
                if (!(job != null && job.isActive())) {
                    model.loadPage(model.page + 1);
                }
                return unit;
            }
            default: {
                int stability = FocusSpecialYfyActivity.stability;
                this_FocusSpecialYfyActivity.finishAfterTransition();
                return unit;
            }
        }
    }
}
