/*
 * Binds one WebView to the web activity and its page view model. attach configures the view and
 * installs a WebPageClient that reads this object's fields. It then loads a url that was stored
 * before any view existed.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.telnovan.huangmei.ui.web.WebActivity;

/**
 * Ties the web screen's WebView to its page state: the page client reads the activity, the view
 * model and the view; a url asked for before the view exists waits in pendingUrl.
 */
public final class WebPageState {
    public final WebActivity activity;
    public final WebPageViewModel viewModel;
    public WebView webView;
    public String pendingUrl;
    /** Id of the last snssdk link seen, so repeated redirects are dropped. */
    public String lastUrl = "";
    public ValueCallback fileCallback;

    public WebPageState(WebActivity activity, WebPageViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    /** Takes the view shown on screen, sets it up and loads the url waiting for it. */
    @SuppressLint("SetJavaScriptEnabled")
    public final void attach(WebView view) {
        // The same view is set up only once. A different view replaces the old one in webView and
        // gets the full setup.
        if (webView == view) {
            return;
        }
        webView = view;
        WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // The client is installed before the pending url loads, so the first callbacks of that
        // load already reach it.
        view.setWebViewClient(new WebPageClient(this));
        if (pendingUrl != null) {
            view.loadUrl(pendingUrl);
            // Cleared so that attaching another view later does not load the same url again.
            pendingUrl = null;
        }
    }
}
