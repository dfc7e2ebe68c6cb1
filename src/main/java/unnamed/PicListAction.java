/*
 * Runs one PicListActivity button per instance; the view model is fetched first for every kind,
 * even the kinds that do not use it.
 */
package unnamed;

import com.telnovan.huangmei.ui.image.PicListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * PicListActivity's buttons: 1 back, 2 publish a picture, 3 reload from page 1, 4 load the next
 * page, 5 retry the page that failed.
 */
public final class PicListAction implements Function0<Unit> {
    public final PicListActivity activity;
    public final int kind;

    public PicListAction(PicListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        PicListViewModel viewModel = this.activity.getPicListViewModel();
        switch (this.kind) {
            case 1:
                this.activity.finish();
                break;
            case 2:
                PicListActivity.openPublish(this.activity);
                break;
            case 3:
                // Setting page to 1 before loadPage turns the call into a reload from the start.
                viewModel.page = 1;
                viewModel.loadPage();
                break;
            case 4:
                viewModel.loadMore();
                break;
            default:
                // Kind 5, and any other value, loads the page as it stands, so a retry repeats the
                // page that failed.
                viewModel.loadPage();
                break;
        }
        return Unit.INSTANCE;
    }
}
