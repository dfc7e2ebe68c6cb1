/*
 * Creates the plain web screen's WebView in code after waiting one frame. It places the view
 * inside the FrameLayout held by container and starts loading the intent's web_url. The view is
 * stored in the activity's webView before its settings and clients are applied.
 */
package unnamed

import android.annotation.SuppressLint
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import com.telnovan.huangmei.ui.web.WebPureActivity

@SuppressLint("SetJavaScriptEnabled")
    suspend fun WebPureActivity.setupWebView(container: MutableState<FrameLayout?>) {
        // Wait for the next frame before attaching the WebView.
        withFrameNanos { }

        val target = container.value
        // If the container is still null after that frame, no WebView is created, nothing loads,
        // and the function does not wait again.
        if (target != null) {
            val view = WebView(target.context).also { webView = it }
            view.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                cacheMode = WebSettings.LOAD_DEFAULT
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }

            // Both clients are set before loadUrl, so the first load's progress, title and error
            // callbacks reach the activity.
            view.webChromeClient = WebPureChromeClient(this, 0)
            view.webViewClient = WebPureViewClient(this, 1)

            val url = intent.getStringExtra("web_url").orEmpty()
            // Without a web_url extra the view is still added to the container but loads nothing.
            if (url.isNotEmpty()) {
                view.loadUrl(url)
            }

            target.addView(
                view,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
        }
    }
