package unnamed;

import androidx.lifecycle.ViewModelKt;

import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.ui.mine.MyPublishActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The delete dialog's confirm button of my publications, split out of the TaskDispatcher lambda
 * group, where it was case 5.
 */
public final class MyPublishDeleteAction implements Function0 {
    public final Object first;
    public final Object second;

    public MyPublishDeleteAction(MyPublishActivity activity, HmPic pic) {
        this.first = activity;
        this.second = pic;
    }

    @Override
    public final Object invoke() {
        MyPublishActivity myPublishActivity = (MyPublishActivity) this.first;
        HmPic hmPic = (HmPic) this.second;
        // The selected tab is cleared before the delete starts. The delete runs in the
        // view model's scope, not the activity's.
        myPublishActivity.selectedTab.setValue(null);
        MyPublishViewModel viewModel = (MyPublishViewModel) myPublishActivity.viewModel.getValue();
        ContextRunner.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new DeleteImageCoroutine(viewModel, hmPic), 3);
        return Unit.INSTANCE;
    }
}
