/*
 * Opens the "url" extra in a WebView under the "title" extra. The url extra must be present,
 * because the !! throws otherwise.
 */
package com.obvelix.cdr.cdr.activity

import android.content.Context
import android.content.Intent
import android.webkit.WebViewClient
import com.obvelix.cdr.cdr.R
import com.obvelix.cdr.cdr.base.BaseActivity
import kotlinx.android.synthetic.main.activity_web.*

class WebActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_web

    override fun initView() {
        topbar.setTitle(intent.getStringExtra("title"))
        topbar.addLeftBackImageButton().setOnClickListener { finish() }

        webView.settings.javaScriptEnabled = true
        // With a WebViewClient set, links that the page follows load inside this WebView instead
        // of being handed to another app.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra("url")!!)
    }

    companion object {
        fun start(context: Context, url: String?, title: String?) {
            context.startActivity(Intent(context, WebActivity::class.java).putExtra("url", url).putExtra("title", title))
        }
    }
}
