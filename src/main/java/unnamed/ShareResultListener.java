package unnamed;

import androidx.core.content.ContextCompat;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.telnovan.huangmei.ui.opera.OperaActivity;

/** Result of a QQ share from the opera page: a failure shows "share failed, please retry later". */
public final class ShareResultListener implements IUiListener {
    public final OperaActivity activity;
    public final int kind;

    public ShareResultListener(OperaActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError error) {
        BaseActivity context = OperaActivity.getContextOf(activity);
        if (context != null) {
            Toasts.showToast(context, "\u5206\u4eab\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", ContextCompat.getMainExecutor(context));
        }
    }

    @Override
    public void onCancel() {
    }
}
