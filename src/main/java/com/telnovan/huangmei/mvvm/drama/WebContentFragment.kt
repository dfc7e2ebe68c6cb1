/*
 * Shows an HTML string, passed in through fragment arguments, inside a WebView. onCreate reads the
 * string and converts it with toChineseVariant, then onViewCreated loads it once the layout
 * exists.
 */
package com.telnovan.huangmei.mvvm.drama

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import com.telnovan.huangmei.R
import com.telnovan.huangmei.framework.BaseFragment
import com.telnovan.huangmei.utils.toChineseVariant

open class WebContentFragment : BaseFragment() {

    /**
     * Stays empty when the fragment has no arguments.
     */
    var content = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the key is missing, Kotlin's nullable toString turns it into the text "null".
            content = it.getString("content").toString()
            content = content.toChineseVariant()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_webcontent, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loaded with no base URL and declared as UTF-8 HTML, so non-ASCII text is decoded
        // correctly.
        view.findViewById<WebView>(R.id.webview)
            .loadDataWithBaseURL(null, content, "text/html; charset=utf-8", "UTF-8", null)
    }

    companion object
}
