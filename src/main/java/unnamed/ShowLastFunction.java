/*
 * Bound function reference to NlgListActivity.showLast, so invoke runs showLast on the receiver
 * activity and returns Unit. showLast reads the view model's current history state. With no items
 * it shows the no_history toast on the main executor; otherwise it sets isRefreshing to true.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import com.prinolio.yue.R;
import com.telnovan.huangmei.ui.nlg.NlgListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ShowLastFunction extends FunctionReferenceImpl implements Function0 {
    public ShowLastFunction(Object obj) {
        // Passes arity 0, the bound receiver, the owner class, the name and the JVM signature. The
        // receiver must be an NlgListActivity, because showLast casts it.
        super(0, obj, NlgListActivity.class, "showLast", "showLast()V", 0);
    }

    public final void showLast() {
        NlgListActivity nlgListActivity = (NlgListActivity) this.receiver;
        if (((HistoryState) nlgListActivity.getViewModel().uiState.getValue()).items.isEmpty()) {
            String noHistory = nlgListActivity.getString(R.string.no_history);
            noHistory.getClass();
            Toasts.showToast(nlgListActivity, noHistory, ContextCompat.getMainExecutor(nlgListActivity));
        } else {
            nlgListActivity.isRefreshing.setValue(Boolean.TRUE);
        }
    }

    @Override
    public Object invoke() {
        showLast();
        return Unit.INSTANCE;
    }
}
