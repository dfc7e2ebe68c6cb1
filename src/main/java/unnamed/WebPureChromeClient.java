/*
 * Chrome client of the plain web screen. It writes load progress into the activity's progress
 * state. It writes the page's title into the title state only when the intent brought no title.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.telnovan.huangmei.ui.web.WebPureActivity;

import kotlin.text.StringsKt;

/**
 * The plain web page's chrome client (progress and title), split out of WebViewChromeClient, where
 * it was mode 0.
 */
public final class WebPureChromeClient extends WebChromeClient {
    public final int mode;
    /**
     * Stored as Object, but the constructor only accepts a WebPureActivity, so the casts below
     * always hold.
     */
    public final Object owner;

    public WebPureChromeClient(WebPureActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override 
    public final void onProgressChanged(WebView view, int newProgress) {
                // Every progress value the WebView reports, from 0 to 100, is written unchanged to
                // the activity's progress state.
                super.onProgressChanged(view, newProgress);
                ((WebPureActivity) this.owner).progress.setValue(newProgress);
                return;
    }

    @Override 
    public final void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                WebPureActivity webPureActivity = (WebPureActivity) this.owner;
                String stringExtra = webPureActivity.getIntent().getStringExtra("web_title");
                // A title supplied through the intent takes priority; a page title is applied only
                // when none was given.
                if (stringExtra == null || stringExtra.length() == 0) {
                    // Null, empty or blank page titles are ignored, so the title state keeps its
                    // last value. With no web_title extra, a title of "News" is set, while a title
                    // of "  " changes nothing.
                    if (title != null && title.length() != 0 && !StringsKt.isBlank(title)) {
                        webPureActivity.title.setValue(title);
                        return;
                    }
                    return;
                }
                return;
    }
}
