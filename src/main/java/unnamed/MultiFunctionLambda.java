/*
 * A single Function1 whose behavior depends on kind: it creates a video surface for a player,
 * returns a web screen's root layout, handles back presses for two web screens, or copies an
 * animated value into float state. target is cast to the type each kind expects, so a target that
 * does not match its kind throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.telnovan.huangmei.ui.web.WebActivity;
import com.telnovan.huangmei.ui.web.WebPureActivity;

public final class MultiFunctionLambda implements Function1 {
    public final Object target;
    public final int kind;

    public MultiFunctionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit result = Unit.INSTANCE;
        Object target = this.target;

        switch (kind) {
            case 0:
                MediaPlayer player = (MediaPlayer) target;
                Context context = (Context) obj;
                context.getClass();
                SurfaceView view = new SurfaceView(context);

                PlayerPosition playerImpl = (PlayerPosition) player;
                // The player's application thread is checked before the surface holder is
                // attached. The new SurfaceView is returned so the caller can place it.
                playerImpl.verifyApplicationThread();
                playerImpl.setVideoSurfaceHolder(view.getHolder());
                return view;

            case 1:
                WebActivity activity = (WebActivity) target;
                Context context2 = (Context) obj;

                int value = activity.DEFAULT_VALUE;
                context2.getClass();
                return (FrameLayout) activity.rootLayout.getValue();

            case 2:
                WebPureActivity activity2 = (WebPureActivity) target;
                BackCallback backCallback = (BackCallback) obj;
                int value2 = WebPureActivity.DEFAULT_STATE;
                backCallback.getClass();

                activity2.goBackOrFinish();
                return result;

            case 3:
                WebFragment fragment = (WebFragment) target;
                BackCallback backCallback2 = (BackCallback) obj;
                backCallback2.getClass();
                // The field is null-checked before getWebView is called, and the press is consumed
                // only when the web view has history. Otherwise the callback is disabled first,
                // then the host handles back.
                if (fragment.webView != null && fragment.getWebView().canGoBack()) {
                    fragment.getWebView().goBack();
                    return result;
                }
                backCallback2.setEnabled(false);
                fragment.requireHost().onBackPressed();
                return result;

            default:

                MutableFloatState floatState = (MutableFloatState) target;
                AnimatableValue m = (AnimatableValue) obj;
                // The value is read as a Number, so any numeric animated value works, and it is
                // stored as a float.
                float v = ((Number) m.getValue()).floatValue();
                ((FloatState) floatState).setFloatValue(v);
                return Unit.INSTANCE;
        }
    }
}
