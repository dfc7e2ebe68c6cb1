/*
 * Wraps a WebViewClient so that a WebView's navigation, error, security and input callbacks reach
 * it, and adds one side effect: a Runnable fired after each onPageFinished. The constructor fixes
 * both the wrapped client and the runnable, and neither changes afterwards. A null wrapped client
 * is replaced with SSWebView.EmptyWebViewClient, so forwarding never dereferences null. Each
 * overridden method passes its arguments straight through and returns the wrapped client's result
 * unchanged, so decisions such as URL overriding or request interception stay with the wrapped
 * client.
 */
package com.lorradex.webclient;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorradex.meta.ClassMetadata;
import com.lorradex.webview.SSWebView;

/**
 * Forwards every callback to a wrapped client and runs a callback after each finished page load.
 */
@ClassMetadata(values = { 0, 1, 323, 72 })
public class DelegatingWebViewClient extends WebViewClient {
    // Never null after construction, because a null argument is replaced by an empty client; this
    // is why the forwarding methods need no null checks.
    public final WebViewClient delegate;
    // May be null, in which case notifyFinished does nothing.
    public final Runnable onFinished;

    public DelegatingWebViewClient(WebViewClient wrap, Runnable onFinished) {
        if (wrap == null) {
            this.delegate = new SSWebView.EmptyWebViewClient();
        } else {
            this.delegate = wrap;
        }
        this.onFinished = onFinished;
    }

    // Runs the completion callback on whatever thread delivered onPageFinished, and does nothing
    // when no runnable was supplied.
    private void notifyFinished() {
        Runnable runnable = this.onFinished;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override // android.webkit.WebViewClient
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        this.delegate.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override // android.webkit.WebViewClient
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        this.delegate.onFormResubmission(view, dontResend, resend);
    }

    @Override // android.webkit.WebViewClient
    public void onLoadResource(WebView view, String url) {
        this.delegate.onLoadResource(view, url);
    }

    @Override // android.webkit.WebViewClient
    public void onPageCommitVisible(WebView view, String url) {
        this.delegate.onPageCommitVisible(view, url);
    }

    // The finally block makes the callback run even when the wrapped client throws. That exception
    // still propagates afterwards, unless the runnable itself throws, in which case the runnable's
    // exception replaces it. The runnable fires once per onPageFinished call, so a page reported
    // finished twice triggers it twice.
    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView view, String url) {
        try {
            this.delegate.onPageFinished(view, url);
        } finally {
            notifyFinished();
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.delegate.onPageStarted(view, url, favicon);
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        this.delegate.onReceivedClientCertRequest(view, request);
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        this.delegate.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        this.delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        this.delegate.onReceivedHttpError(view, request, errorResponse);
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        this.delegate.onReceivedLoginRequest(view, realm, account, args);
    }

    // The handler is passed on untouched, so whether the load proceeds or is cancelled depends
    // entirely on the wrapped client.
    @Override // android.webkit.WebViewClient
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        this.delegate.onReceivedSslError(view, handler, error);
    }

    // The wrapped client's answer is returned as is, and a false result tells the system the
    // renderer crash was not handled.
    @Override // android.webkit.WebViewClient
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        return this.delegate.onRenderProcessGone(view, detail);
    }

    @Override // android.webkit.WebViewClient
    public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        this.delegate.onSafeBrowsingHit(view, request, threatType, callback);
    }

    @Override // android.webkit.WebViewClient
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        this.delegate.onScaleChanged(view, oldScale, newScale);
    }

    @Override // android.webkit.WebViewClient
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        this.delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    @Override // android.webkit.WebViewClient
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        this.delegate.onUnhandledKeyEvent(view, event);
    }

    // Each overload goes to the same overload on the wrapped client; a null result lets the
    // WebView load the resource itself.
    @Override // android.webkit.WebViewClient
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return this.delegate.shouldInterceptRequest(view, url);
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return this.delegate.shouldOverrideKeyEvent(view, event);
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A true result from the wrapped client stops the WebView from loading the URL itself.
        return this.delegate.shouldOverrideUrlLoading(view, url);
    }

    // Returns the wrapped client, or the empty substitute if the constructor received null.
    public WebViewClient getDelegate() {
        return this.delegate;
    }

    // This request-based overload is forwarded separately from the errorCode variant above, so the
    // wrapped client receives whichever one the WebView invokes.
    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        this.delegate.onReceivedError(view, request, error);
    }

    @Override // android.webkit.WebViewClient
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return this.delegate.shouldInterceptRequest(view, request);
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return this.delegate.shouldOverrideUrlLoading(view, request);
    }
}
