/*
 * Routes one callback value to one of three list-screen reactions, chosen by the action code fixed
 * at construction: a new page number, a Boolean for the empty flag, or an account to open. The
 * page case writes the activity's page state and the loader's page, clears the error flag, cancels
 * any load in flight, resets the offset to 0 and reloads. Callers must therefore pass an Integer
 * for action 0 and a Boolean for action 1.
 */
package unnamed;

import com.telnovan.huangmei.data.model.Acc;
import com.telnovan.huangmei.ui.acc.AccListActivity;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

// 账户列表回调：0=切换页码并重新加载，1=更新布尔状态，其他=处理传入的账户
public final class AccListCallback implements Function1<Object, Unit> {
    public final int action;
    public final AccListActivity activity;

    public AccListCallback(AccListActivity accListActivity, int action) {
        this.action = action;
        this.activity = accListActivity;
    }

    @Override
    public final Unit invoke(Object obj) {
        int currentPage = this.action;
        Unit unit = Unit.INSTANCE;
        AccListActivity accListActivity = this.activity;
        switch (currentPage) {
            case 0: {
                currentPage = ((Integer) obj).intValue();
                accListActivity.pageState.setIntValue(currentPage);
                ((AccPageLoader) accListActivity.toolbarView.getValue()).page = currentPage;
                accListActivity.hasError.setValue(Boolean.FALSE);
                AccPageLoader loader = (AccPageLoader) accListActivity.toolbarView.getValue();
                Job loadJob = loader.loadJob;
                if (loadJob != null) {
                    // The running load is cancelled before the offset goes back to 0 and reload
                    // starts, so the previous page's load is not left running alongside the new
                    // one.
                    loadJob.cancel((CancellationException) null);
                }
                loader.offset = 0;
                loader.reload();
                break;
            }
            case 1:
                accListActivity.isEmpty.setValue((Boolean) obj);
                break;
            default:
                // Any code other than 0 or 1 treats the argument as an Acc, so a value of another
                // type fails here with a ClassCastException.
                AccListActivity.openAccDetail(accListActivity, (Acc) obj);
                break;
        }
        return unit;
    }
}
