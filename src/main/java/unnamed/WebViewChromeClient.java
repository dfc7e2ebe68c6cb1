/*
 * Routes WebView chrome callbacks by mode. Mode 1 serves a web page: it posts each progress value
 * into the page's StateFlow and, at 100, flags error pages and sets the activity title. It also
 * answers file chooser requests with a dialog of R.array.choose_image items and shows a toast for
 * a fullscreen console error. Mode 2 logs console messages and hands each one to its owner;
 * callbacks a mode does not handle fall back to the platform behaviour.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.prinolio.yue.R;
import com.telnovan.huangmei.ui.web.WebActivity;

public final class WebViewChromeClient extends WebChromeClient {
    /**
     * mode selects the behaviour per callback, and owner is cast to a different type for each
     * mode: WebPageState for 1 and the SDK object for 2 (mode 0, WebPureActivity's, is
     * WebPureChromeClient now).
     */
    public final int mode;
    public final Object owner;

    public WebViewChromeClient(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override 
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        switch (this.mode) {
            case 1:
                // A null message yields a null level, which is never ERROR, so nothing else is
                // read from it.
                if ((consoleMessage != null ? consoleMessage.messageLevel() : null) == ConsoleMessage.MessageLevel.ERROR) {
                    String message = consoleMessage.message();
                    if (StringUtilsKt.contains(message, "fullscreen error", false)) {
                        WebActivity webActivity = ((WebPageState) this.owner).activity;
                        // The toast is posted through the activity's main executor rather than
                        // shown directly from this callback.
                        ContextExecutors.mainExecutor(webActivity).execute(new ShowToastRunnable(webActivity, "全屏播放请点击顶部兼容模式", 1));
                    }
                }
                return super.onConsoleMessage(consoleMessage);
            case 2:
                // Returns true to mark the message handled, and false only for a null message,
                // which is neither logged nor forwarded.
                boolean handled = true;
                if (consoleMessage == null) {
                    handled = false;
                } else {
                    SdkLog.d("openSDK_LOG.JsDialog", "WebChromeClient onConsoleMessage" + consoleMessage.message() + " -- From  111 line " + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId());
                    ((com.tencent.open.b) this.owner).a(consoleMessage.message());
                }
                return handled;
            default:
                return super.onConsoleMessage(consoleMessage);
        }
    }

    @Override 
    public final void onProgressChanged(WebView view, int newProgress) {
        switch (this.mode) {
            case 1:
                super.onProgressChanged(view, newProgress);
                WebPageState pageState = (WebPageState) this.owner;
                WebPageViewModel viewModel = pageState.viewModel;
                StateFlowImpl state = viewModel.state;
                Object value;
                // Compare-and-set loop: the copy with the new progress replaces the state only if
                // no other update slipped in, and otherwise retries on the fresh value. Mask 14
                // keeps every field but the first.
                do {
                    value = state.getValue();
                } while (!state.compareAndSet(value, WebPageUtils.copy$default((WebPageUtils) value, newProgress, false, null, null, 14)));
                if (newProgress == 100) {
                    String title;
                    if (view != null) {
                        title = view.getTitle();
                    } else {
                        title = null;
                    }
                    // A title containing 404 or the error-page text marks the page finished. Mask
                    // 9 replaces only the second and third fields, the true flag and
                    // ReloadMode.FINISH, and keeps the first and fourth.
                    if (title != null && title.length() != 0 && (StringUtilsKt.contains(title, "404", false) || StringUtilsKt.contains(title, "错误页", false))) {
                        ReloadMode reloadMode = ReloadMode.FINISH;
                        StateFlowImpl finishState = viewModel.state;
                        Object current;
                        do {
                            current = finishState.getValue();
                        } while (!finishState.compareAndSet(current, WebPageUtils.copy$default((WebPageUtils) current, 0, true, reloadMode, null, 9)));
                    }
                    // A title that is empty, blank or starts with http leaves the activity title
                    // unchanged.
                    if (title != null && title.length() != 0 && !TextPrefixes.startsWith(title, "http", false) && !Assertions.isBlankText(title)) {
                        pageState.activity.setTitle(title);
                    }
                }
                return;
            default:
                super.onProgressChanged(view, newProgress);
                return;
        }
    }

    @Override 
    public final void onReceivedTitle(WebView view, String title) {
        switch (this.mode) {
            default:
                super.onReceivedTitle(view, title);
                return;
        }
    }

    @Override 
    public final boolean onShowFileChooser(WebView view, ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        switch (this.mode) {
            case 1:
                WebPageState pageState = (WebPageState) this.owner;
                // The callback is stored before the activity check so both paths work from
                // pageState. True is returned either way, so this code rather than the WebView
                // must answer it.
                pageState.fileCallback = valueCallback;
                Activity activity = pageState.activity;
                // A finishing or destroyed activity cannot show the dialog, so the request is
                // answered with null at once and the stored callback is cleared.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    ValueCallback pendingCallback = pageState.fileCallback;
                    if (pendingCallback != null) {
                        pendingCallback.onReceiveValue(null);
                    }
                    pageState.fileCallback = null;
                } else {
                    // The cancel and item listeners get pageState, which holds the pending
                    // callback.
                    new AlertDialog.Builder(activity).setOnCancelListener(new CancelChooserListener(pageState)).setTitle("选择图片").setItems(R.array.choose_image, new ChooserItemListener(pageState, 4)).show();
                }
                return true;
            default:
                return super.onShowFileChooser(view, valueCallback, fileChooserParams);
        }
    }

    @Override 
    public final void onConsoleMessage(String message, int lineNumber, String sourceId) {
        switch (this.mode) {
            case 2:
                // In mode 2 this three-argument console callback is only logged; nothing is
                // forwarded to the owner.
                SdkLog.d("openSDK_LOG.JsDialog", "WebChromeClient onConsoleMessage" + message + " -- From 222 line " + lineNumber + " of " + sourceId);
                return;
            default:
                super.onConsoleMessage(message, lineNumber, sourceId);
                return;
        }
    }
}
