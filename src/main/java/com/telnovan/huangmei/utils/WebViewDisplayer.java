/*
 * Binds an Android WebView to a host activity, configures it, and bridges page events back to
 * native code. bindWebView stores the view and optional error view, and then initWebView installs
 * settings, a JavaScript bridge, and the client callbacks. Page scripts reach downloadImage
 * through the bridge to save or share a base64 image. When the page asks for a file, the chooser
 * dialog starts a gallery or camera activity with request code 0 or 1. The host then hands the
 * result to onActivityResult, which delivers a Uri to the stored uploadCallback, directly for the
 * gallery or through SendFileTask for the camera.
 */
package com.telnovan.huangmei.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telnovan.huangmei.R;
import com.telnovan.huangmei.ui.WebViewBaseActivity;
import com.telnovan.huangmei.wxapi.WXShareCenter;

import java.io.File;

/**
 * Holds one WebView per instance; webView starts null, so bindWebView must run before loadUrl,
 * which dereferences it without a check.
 */
public class WebViewDisplayer {

    /**
     * 文件选择的回调
     */
    public ValueCallback uploadCallback;
    /**
     * Set by showImageChooser just before launching the camera, and read back in onActivityResult
     * for request code 1, so both refer to the same webcamera.jpg.
     */
    public File cameraFile;

    public WebView webView = null;
    public WebViewBaseActivity activity;
    public ProgressBar progressBar;
    public View errorView;
    public boolean fullscreen;

    /**
     * The Boolean parameter is unboxed into the primitive field, so passing null throws a
     * NullPointerException here.
     */
    public WebViewDisplayer(WebViewBaseActivity activity, Boolean fullscreen) {
        this.activity = activity;
        this.fullscreen = fullscreen;
    }

    /**
     * 响应js function，保存或分享图片
     */
    @JavascriptInterface
    public void downloadImage(final String base64) {
        // Bridge methods are invoked off the UI thread, which is why feedback goes through
        // ToastUtil.showShortOnMain rather than a direct toast.
        if (TextUtils.isEmpty(base64)) {
            ToastUtil.showShortOnMain(activity, "数据为空");
            return;
        }
        final Bitmap bitmap = BusinessUtil.decodeBase64Bitmap(base64);
        if (bitmap == null) {
            ToastUtil.showShortOnMain(activity, "图片为空");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // do nothing
            }
        });
        builder.setTitle("上传图片");
        builder.setItems(R.array.share_image, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Item 0 of R.array.share_image saves to the gallery under the current
                // milliseconds plus ".jpg". Any other index shares the same decoded bitmap through
                // WXShareCenter.
                if (which == 0) {
                    ImageUtils.saveImageToGallery(activity, bitmap, FileUtils.getImageFilePath(System.currentTimeMillis() + ".jpg"));
                } else {
                    WXShareCenter.getInstance(activity).shareBitmap(bitmap, false);
                }
            }
        });
        builder.show();

    }

    /**
     * 响应js function，默认不做处理
     */
    @JavascriptInterface
    public void OpenSomeList(String json) {
        // do nothing
    }

    /**
     * Treats a page title containing "404" or the Chinese error-page marker as a failed load. Only
     * acts when an error view was bound; a null title or an unbound view leaves the page as is.
     */
    public final void showErrorIfNeeded(String title) {
        if (title != null) {
            if (title.contains("404") || title.contains("错误页")) {
                if (errorView != null) {
                    errorView.setVisibility(View.VISIBLE);
                    ((TextView) errorView.findViewById(R.id.tv_web_error)).setText("哎呀加载失败,请客官查看其它信息~");
                    errorView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With a host activity the tap closes the screen; only without one
                            // does it reload and hide the overlay.
                            if (activity != null) {
                                activity.finish();
                            } else {
                                webView.reload();
                                errorView.setVisibility(View.GONE);
                            }
                        }
                    });
                    return;
                }
            }
        }
    }

    public void loadUrl(String url) {
        LogUtil.log("webview load>>>>>>1>>>>>" + url);
        webView.loadUrl(url);
    }

    /**
     * Request codes 0 and 1 match the gallery and camera intents started in showImageChooser.
     * Cancelled or failed results do nothing, so uploadCallback is not answered in that case.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                uploadCallback.onReceiveValue(new Uri[]{data.getData()});
            } else if (requestCode == 1) {//拍照
                // The camera wrote its output to cameraFile, so its path is handed to SendFileTask
                // to be re-encoded off the UI thread before the page gets a Uri.
                new SendFileTask().execute(cameraFile.getAbsolutePath());

            }
        }
    }

    /**
     * A null argument keeps any bar already set. onProgressChanged skips all progress and title
     * handling while this field stays null.
     */
    public void setProgressBar(ProgressBar progressBar) {
        if (progressBar != null) {
            this.progressBar = progressBar;
        }
    }

    /**
     * Does nothing until a WebView has been bound. bindWebView calls it, so calling it again
     * reapplies the settings and replaces the clients.
     */
    public final void initWebView() {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setNeedInitialFocus(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Exposes this object to page scripts as window.hmm, making downloadImage and OpenSomeList
        // callable from JavaScript.
        webView.addJavascriptInterface(this, "hmm");
        /**
         * 网页中可能是 http 和 https 资源混着用，所以在这里设置一下
         */
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.requestFocus();
        webView.setWebViewClient(new WebViewClient() {
            // 上一次从 snssdk 链接中提取的地址
            public String lastUrl = "";

            @Override
            public void onPageFinished(WebView view, String url) {
                // Each hiding script runs as its own javascript: URL. A selector that matches
                // nothing throws only inside that one script, and the rest still run.
                super.onPageFinished(view, url);
                webView.loadUrl("javascript:document.getElementsByClassName('mdv__header__wrapper')[0].style.display = 'none'; void(0);");
                webView.loadUrl("javascript:document.getElementsByClassName('follow_btn')[0].style.display = 'none'; void(0);");
                webView.loadUrl("javascript:document.getElementsByClassName('infos')[0].style.display = 'none'; void(0);");
                webView.loadUrl("javascript:document.getElementsByClassName('zmt-info')[0].style.display = 'none'; void(0);");
                webView.loadUrl("javascript:document.getElementById('zmt_headimg').style.display = 'none'; void(0);");
                webView.loadUrl("javascript:document.getElementById('rel_news').style.display = 'none'; void(0);");
                webView.loadUrl("javascript:document.getElementById('QIHOO360COMMENT').style.display = 'none'; void(0);");
                webView.loadUrl("javascript:document.getElementsByClassName('header-wrap')[0].style.display = 'none'; void(0);");
                webView.loadUrl("javascript:document.getElementsByClassName('mdv__bottom__ad__wrapper')[0].style.display = 'none'; void(0);");
                webView.loadUrl("javascript:document.getElementsByClassName('mdv__header__single__wrapper')[0].style.display = 'none'; void(0);");
                webView.loadUrl("javascript:document.getElementsByClassName('article-footer-next center')[0].style.display = 'none'; void(0);");
                webView.loadUrl("javascript:document.getElementsByClassName('qh-reset-font qh-cmt-box-fix')[0].style.display = 'none'; void(0);");
                webView.loadUrl("javascript:document.getElementsByClassName('jsj-ad-footer')[0].style.display = 'none'; void(0);");
                webView.loadUrl("javascript:document.getElementsByClassName('hackday-ads')[0].style.display = 'none'; void(0);");
                webView.loadUrl("javascript:document.getElementsByClassName('published-form__footer center')[0].style.display = 'none'; void(0);");
                webView.loadUrl("javascript:document.getElementsByClassName('link-container published-form__report-link ')[0].style.display = 'none'; void(0);");
                webView.loadUrl("javascript:document.getElementsByClassName('published-form__like-link')[0].style.display = 'none'; void(0);");
                webView.loadUrl("javascript:document.getElementsByClassName('published text-center')[0].style.display = 'none'; void(0);");
                webView.loadUrl("javascript:document.getElementsByClassName('bottomBox')[0].style.display = 'none'; void(0);");

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Without a bound error view, network failures fall back to the WebView's default
                // error display.
                if (errorView == null) {
                    return;
                }
                errorView.setVisibility(View.VISIBLE);
                ((TextView) errorView.findViewById(R.id.tv_web_error)).setText("哎呀加载失败");
                errorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reloading before hiding the overlay lets a repeated failure call this
                        // method again and show it once more.
                        webView.reload();
                        errorView.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // This overload and the one below keep the platform defaults; for main-frame
                // failures the default routes to the older onReceivedError above.
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every SSL error cancels the resource load, so pages with certificate problems do
                // not render through this client.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.log("webview load>>>>>>" + url);
                if (url.startsWith("weixin://")) {
                    WXShareCenter.getInstance(activity).handleWeixinUrl(url, webView.getTitle() + "");
                    return true;
                }
                // Reaching this fixed 404 page notifies the activity, but the URL still continues
                // through the checks below and is loaded.
                if (url.startsWith("http://m.look.360.cn/404.html") || url.startsWith("https://m.look.360.cn/404.html")) {
                    activity.handleExt();
                }

                // Non-http schemes are swallowed, except the one prefix that is rewritten into a
                // web URL. For example, with lastUrl "" a link with value A is only stored. A
                // following link with value B builds a URL from B and falls through to load it,
                // and repeating B is swallowed again.
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    if (url.startsWith("snssdk")) {
                        String tempUrl = BizUtil.extractQueryValue(url);
                        if (lastUrl.equals("") || tempUrl.equals(lastUrl)) {
                            lastUrl = tempUrl;
                            return true;
                        }
                        url = BizUtil.buildToutiaoUrl(tempUrl);
                        lastUrl = tempUrl;
                    } else {
                        return true;
                    }
                }
                // Any URL containing ".apk" is blocked rather than loaded into the page.
                if (url.contains(".apk")) {
                    return true;
                }
                // Loading here ourselves and returning true keeps every navigation in this same
                // WebView.
                view.loadUrl(url);

                return true;
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Only error-level console messages mentioning "fullscreen error" trigger a hint
                // toast; all messages still reach the default handler.
                if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                    if (consoleMessage.message().contains("fullscreen error")) {
                        ToastUtil.showShortOnMain(activity, "全屏播放请点击顶部兼容模式");
                    }
                }
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (progressBar != null) {
                    LogUtil.log(">>>" + newProgress);
                    // The bar is re-shown at the start of each load because it was hidden when the
                    // previous load reached 100.
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                        //根据标题判断是否为错误页
                        showErrorIfNeeded(webView.getTitle());
                        // A title starting with "http" is treated as the URL standing in for a
                        // missing title, so it is not pushed to the activity.
                        if (webView.getTitle() != null && !webView.getTitle().startsWith("http")) {
                            activity.applyTitle(webView.getTitle());
                        }
                    }
                }

            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // The callback is kept until a Uri is delivered; returning true tells the WebView
                // this app will answer it.
                uploadCallback = filePathCallback;
                showImageChooser();
                return true;
            }
        });
        // Download requests are received but not acted on, so links the WebView treats as
        // downloads do nothing.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            }
        });
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves long presses to the WebView's default behaviour.
                return false;
            }
        });

    }

    /**
     * 绑定webview
     *
     * @param webView
     */
    public void bindWebView(WebView webView, View errorView) {
        // A null errorView keeps the previously bound one, so error display survives rebinding
        // with only a new WebView.
        this.webView = webView;
        if (errorView != null) {
            this.errorView = errorView;
        }
        initWebView();
    }

    /**
     * 上传文件的dialog
     */
    public final void showImageChooser() {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // do nothing
            }
        });
        builder.setTitle("选择图片");
        builder.setItems(R.array.choose_image, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 picks from the external image store with request code 0. Any
                        // other item captures with the camera using request code 1.
                        if (which == 0) {
                            // 相册选图
                            Intent i = new Intent(
                                    Intent.ACTION_PICK);
                            i.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            activity.startActivityForResult(i, 0);


                        } else {
                            // 拍照
                            Intent cameraIntent = new Intent(
                                    android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                            // The fixed file name means each capture overwrites the previous one
                            // in the app directory.
                            cameraFile = new File(FileUtils.getDir(FileUtils.APP_DIR),
                                    "webcamera.jpg");
                            cameraIntent.putExtra(
                                    android.provider.MediaStore.EXTRA_OUTPUT,
                                    Uri.fromFile(cameraFile)
                            );
                            activity.startActivityForResult(cameraIntent, 1);
                        }
                    }
                }

        );
        builder.show();


    }


    /**
     * Runs the camera-result conversion in the background and completes the pending file-chooser
     * callback on the UI thread.
     */
    public class SendFileTask extends AsyncTask<String, Integer, String> {
        public SendFileTask() {
        }

        @Override
        public String doInBackground(String... params) {
            // Decodes the captured JPEG at full size and lets ImageUtils.saveBitmapAsPng write it
            // out, returning the new file's path for onPostExecute.
            String path = params[0];
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            return ImageUtils.saveBitmapAsPng(bitmap);
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            Uri uri = Uri.fromFile(new File(s));
            // The callback is answered at most once and then cleared, so a second finishing task
            // cannot deliver to a stale chooser.
            if (uploadCallback != null) {

                uploadCallback.onReceiveValue(new Uri[]{uri});
                uploadCallback = null;
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }
}
