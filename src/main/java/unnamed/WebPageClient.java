/*
 * Connects a WebView's load events to the page host. When a main-frame load starts, an error flag
 * in the view model's state flow is cleared. A main-frame failure sets that flag and offers a
 * reload, and each finished page gets a script that hides listed elements. Clicked links are
 * routed by scheme to a share call, to the same view, or to a group page built from an snssdk id,
 * and SSL errors cancel the load.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telnovan.huangmei.wxapi.WXShareCenter;

import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * 隐藏网页中的广告元素并处理微信、snssdk 等特殊链接的 WebViewClient
 */
public final class WebPageClient extends WebViewClient {

    public final WebPageState pageHost;

    public WebPageClient(WebPageState pageHost) {
        this.pageHost = pageHost;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // 开始加载时把错误标记设回 false
        MutableStateFlow state = pageHost.viewModel.state;
        Object value;
        // compareAndSet fails if another writer changed the value after getValue, so the copy is
        // rebuilt from the fresh value and retried until it lands.
        while (!state.compareAndSet(value = state.getValue(), WebPageUtils.copy$default((WebPageUtils) value, 0, false, null, null, 13))) {}
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (view != null) {
            // Matching elements get display none, so they stay in the DOM but are not shown;
            // elements the page inserts after this runs are not affected.
            view.loadUrl("javascript:(function() {\n" +
                         "    var selectors = [\n" +
                         "        '.mdv__header__wrapper', '.follow_btn', '.infos', '.zmt-info',\n" +
                         "        '#zmt_headimg', '#rel_news',\n" +
                         "        '.header-wrap', '.mdv__bottom__ad__wrapper', '.mdv__header__single__wrapper',\n" +
                         "        '.article-footer-next.center',\n" +
                         "        '.jsj-ad-footer', '.hackday-ads', '.published-form__footer.center',\n" +
                         "        '.link-container.published-form__report-link', '.published-form__like-link',\n" +
                         "        '.published.text-center', '.bottomBox'\n" +
                         "    ];\n" +
                         "    selectors.forEach(function(s) {\n" +
                         "        var elements = document.querySelectorAll(s);\n" +
                         "        for (var i = 0; i < elements.length; i++) {\n" +
                         "            elements[i].style.display = 'none';\n" +
                         "        }\n" +
                         "    });\n" +
                         "})();");
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Failures of subresources such as images or scripts are ignored, so one broken asset does
        // not mark the whole page as failed.
        if (request == null || !request.isForMainFrame()) {
            return;
        }
        // 主框架出错时设置错误标记并提供重新加载
        MutableStateFlow state = pageHost.viewModel.state;
        Object value;
        while (!state.compareAndSet(value = state.getValue(), WebPageUtils.copy$default((WebPageUtils) value, 0, true, ReloadMode.RELOAD, null, 9))) {}
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String urlStr) {
        if (urlStr == null) {
            return false;
        }

        // 微信分享逻辑
        if (StringsKt.startsWith(urlStr, "weixin://", false)) {
            // Returning true keeps the WebView from opening the weixin scheme itself; a null view
            // or null title shares an empty title.
            WXShareCenter   shareCenter = WXShareCenter.Companion.getInstance(pageHost.activity);
            WebView         webView = pageHost.webView;
            String          title = webView != null ? webView.getTitle() : null;
            shareCenter.shareWebPageToFriend(urlStr, title != null ? title : "", "", "");
            return true;
        }

        // 处理普通 HTTP 链接和 snssdk 链接
        if (StringsKt.startsWith(urlStr, "http://", false)
            || StringsKt.startsWith(urlStr, "https://", false)) {
            // 忽略 APK 下载
            if (StringsKt.endsWith(urlStr, ".apk", false)) {
                return true;
            }
            if (view != null) {
                view.loadUrl(urlStr);
            }
        } else if (StringsKt.startsWith(urlStr, "snssdk", false)) {
            String id = StringsKt.substringBefore(
                    StringsKt.substringAfter(urlStr, "=", urlStr), "&", StringsKt.substringAfter(urlStr, "=", urlStr));
            // The first snssdk link only records its id, and a repeat of the last id is dropped.
            // For example, with lastUrl empty, id 123 is stored and nothing loads; a later id 456
            // differs, is stored, and its group page loads.
            if (pageHost.lastUrl.isEmpty() || id.equals(pageHost.lastUrl)) {
                pageHost.lastUrl = id;
                return true;
            }
            pageHost.lastUrl = id;
            String fullUrl =
                    "http://www.toutiao.com/group/" + id + "/";
            if (view != null) {
                view.loadUrl(fullUrl);
            }
        }
        // Every non-null URL is reported as handled, so schemes that match none of the branches
        // above are consumed without loading anything.
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 证书有误时不继续加载
        if (handler != null) {
            // super is not called; cancel stops this load instead of proceeding past the
            // certificate error.
            handler.cancel();
        }
    }
}
