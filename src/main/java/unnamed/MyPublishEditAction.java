package unnamed;

import androidx.lifecycle.ViewModelKt;

import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.ui.mine.MyPublishActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * The edit dialog's confirm button of my publications (the new description), split out of the
 * LambdaBody lambda group, where it was case 7.
 */
public final class MyPublishEditAction implements Function1 {
    public final Object first;
    public final Object second;

    public MyPublishEditAction(HmPic pic, MyPublishActivity activity) {
        this.first = pic;
        this.second = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        HmPic pic = (HmPic) this.first;
        MyPublishActivity activity = (MyPublishActivity) this.second;
        String text = (String) arg;
        // getClass() throws NullPointerException on null text before the trim.
        text.getClass();
        pic.description = StringsKt.trim((CharSequence) text).toString();
        MyPublishViewModel viewModel = (MyPublishViewModel) activity.viewModel.getValue();
        ContextRunner.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new PicUpdateContinuation(viewModel, pic), 3);
        // The dialog state is cleared after the update is launched, not after it
        // finishes.
        activity.showDialog.setValue(null);
        return Unit.INSTANCE;
    }
}
