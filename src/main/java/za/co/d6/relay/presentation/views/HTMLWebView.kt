package za.co.d6.relay.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView that shows an HTML text component: setting text renders it as a page.
 */
class HTMLWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    var text: String = ""
        set(value) {
            field = value
            // With a null base URL, relative paths in the HTML have no site to resolve against.
            // The content is read as UTF-8.
            loadDataWithBaseURL(null, value, "text/html", "UTF-8", null)
        }
}
