package unnamed;

import androidx.core.content.ContextCompat;

import com.telnovan.huangmei.ui.mine.MyPublishActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * My publications' messages (load, delete and edit failures) shown as toasts, split out of the
 * UiEventCollector lambda group, where it was case 5.
 */
public final class MyPublishMessageCollector implements FlowCollector {
    public final Object target;

    public MyPublishMessageCollector(MyPublishActivity activity) {
        this.target = activity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        String query = (String) value;
        BaseActivity baseActivity = MyPublishActivity.getActivityContext((MyPublishActivity) this.target);
        if (baseActivity != null) {
            Toasts.showToast(baseActivity, query, ContextCompat.getMainExecutor(baseActivity));
        }
        return Unit.INSTANCE;
    }
}
