/*
 * Embeds a WebView with JavaScript enabled that loads the component's URL, shows a progress bar
 * until the page finishes, and reports the first touch as an interaction. The cache and history
 * are cleared when the view is built, before any URL is loaded.
 */
package za.co.d6.relay.presentation.views.components

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import java.util.UUID

import za.co.d6.relay.R
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.models.components.WebViewComponent

class WebComponentView(context: Context) : ComponentView(context) {
    /**
     * Makes the interaction report fire once per view instance. setNotice does not reset it, so a
     * later setNotice call on the same view sends no second report.
     */
    var actionRecorded = false

    /**
     * Makes the progress bar visible when it is constructed and hides it in onPageFinished. Links
     * open inside this same WebView.
     */
    class AppWebViewClients(private val progressBar: ProgressBar) : WebViewClient() {
        init {
            progressBar.visibility = View.VISIBLE
        }

        /**
         * Loading the URL here and returning true tells the WebView that the app has handled it,
         * so navigation stays inside this view.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            progressBar.visibility = View.GONE
        }
    }

    init {
        inflate(context, R.layout.component_web_view, this)
        val webView = findViewById<WebView>(R.id.web)
        val progressBar = findViewById<ProgressBar>(R.id.progress_bar)
        webView.webViewClient = AppWebViewClients(progressBar)
        webView.clearCache(true)
        webView.clearHistory()
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
    }

    override fun setNotice(componentId: UUID, component: Any) {
        component as WebViewComponent
        findViewById<WebView>(R.id.web).loadUrl(component.url)
        findViewById<WebView>(R.id.web).setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (!actionRecorded) {
                    actionListener?.onComponentActioned(Globals.NOTICE_WEB_FRAME_INTERACTED, componentId)
                    actionRecorded = true
                }
                // Returning false leaves the touch unconsumed, so the WebView still scrolls and
                // handles clicks.
                return false
            }
        })


    }

}
