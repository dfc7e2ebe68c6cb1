/*
 * View client of the plain web screen that drives the activity's showError state from page starts
 * and main-frame errors.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telnovan.huangmei.ui.web.WebPureActivity;

/**
 * The plain web page's client: a failed main frame shows the retry overlay, a new load hides it.
 */
public final class WebPureViewClient extends WebViewClient {
    public final WebPureActivity activity;
    public final int mode;

    public WebPureViewClient(WebPureActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Every load, including a retry, hides the overlay when it starts.
        activity.showError.setValue(Boolean.FALSE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // A failed iframe or resource leaves the page shown.
        if (request != null && request.isForMainFrame()) {
            // Only a main-frame error shows the retry overlay, and the next page start hides it
            // again.
            activity.showError.setValue(Boolean.TRUE);
        }
    }
}
