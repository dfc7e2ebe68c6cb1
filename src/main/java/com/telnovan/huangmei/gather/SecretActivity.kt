/*
 * A screen that loads a user-entered URL in a WebView and passes the page's HTML back through a
 * JavaScript bridge into SecretViewModel for parsing, then lets the user validate and submit.
 * onCreate builds the binding and view model and configures the WebView. It then ties the view
 * model's loading and finished flags to the loading indicator and to closing the activity. When
 * progress reaches 100, injected script calls getSource, which forwards the HTML to parseSource.
 */
package com.telnovan.huangmei.gather

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.telnovan.huangmei.R
import com.telnovan.huangmei.databinding.ActivitySecretBinding
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.utils.LogUtil
import com.telnovan.huangmei.utils.ToastUtil

class SecretActivity : BaseActivity() {
    companion object
    /**
     * Both are set in onCreate, and touching either earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: SecretViewModel
    lateinit var mBinding: ActivitySecretBinding

    /**
     * Returning false leaves the long click unconsumed, so the WebView's default long-press
     * handling still runs.
     */
    private fun consumeLongClick(view: View) : Boolean{
        return false
    }

    @Suppress("UNUSED_PARAMETER")
    fun analyseUrl(view: View) {
        // Empty input is ignored, and any other text goes to loadUrl unchanged.
        if (mBinding.editSecret.text.toString().isEmpty()) {
            return
        }
        mBinding.webView.loadUrl(mBinding.editSecret.text.toString())
    }

    fun checkedChanged(view: View) {
        val checkBox: CheckBox = view as CheckBox
        if (checkBox.isChecked) {
            mViewModel.checked().set(true)
        } else {
            mViewModel.checked().set(false)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun doSubmit(view: View) {
        // Submission proceeds only when validate passes; otherwise a toast is shown and submit is
        // never called.
        if (!mViewModel.validate()) {
            ToastUtil.show(mContext, "信息异常，请检查标题等信息")
            return
        }
        mViewModel.submit()
    }

    /**
     * Exposed to page script as java_obj.getSource. WebView calls such methods on a background
     * thread, not the main thread.
     */
    @JavascriptInterface
    fun getSource(html: String) {
        mViewModel.parseSource(html)
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        // Serve cached content when present, even if stale, and use the network only otherwise.
        mBinding.webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        mBinding.webView.isVerticalScrollBarEnabled = false
        mBinding.webView.settings.setNeedInitialFocus(false)
        mBinding.webView.settings.javaScriptEnabled = true
        // The name java_obj must match the one used by the script injected when loading completes.
        mBinding.webView.addJavascriptInterface(this, "java_obj")
        mBinding.webView.requestFocus()
        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (mBinding.progressBar == null) return
                LogUtil.log(">>>$newProgress")
                if (mBinding.progressBar.visibility == View.GONE) mBinding.progressBar.visibility =
                    View.VISIBLE
                mBinding.progressBar.progress = newProgress
                mBinding.btnAnalyse.text = "分析中- $newProgress %"
                if (newProgress == 100) {
                    mBinding.btnAnalyse.text = "分析完成"
                    mBinding.progressBar.visibility = View.GONE
                    // Wraps the html element's inner markup in head tags and passes it through the
                    // bridge to getSource.
                    view.loadUrl("javascript:window.java_obj.getSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');")
                }
            }
        }
        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Every navigation is loaded inside this WebView. Returning true stops the default
                // handling, and a null URL is simply dropped.
                if (url != null) mBinding.webView.loadUrl(url)
                return true
            }
        }
        mBinding.webView.setOnLongClickListener { v: View -> consumeLongClick(v) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_secret)
        mViewModel = SecretViewModel(this)
        mBinding.viewModel = mViewModel
        setSupportActionBar(mBinding.toolbar)
        title = "头条新闻上传"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setupWebView()
        mViewModel.initData()

        // These callbacks are added after initData, so they react only to changes made after this
        // point.
        mViewModel.loading().addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(
                observable: Observable,
                propertyId: Int
            ) {
                if (mViewModel.loading().get()) showLoading() else hideLoading()
            }
        })
        mViewModel.finished().addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(
                observable: Observable,
                propertyId: Int
            ) {
                if (mViewModel.finished().get()) finish()
            }
        })

        mBinding.scrollView.scrollTo(0, 0)
    }
}
