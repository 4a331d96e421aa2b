/*
 * Wraps the url of a WebViewComponentResponse in a domain WebViewComponent; the url is passed
 * through as is, without checks or rewriting.
 */
package za.co.d6.relay.data.transformers.components

import za.co.d6.relay.data.network.responses.components.WebViewComponentResponse
import za.co.d6.relay.domain.models.components.WebViewComponent

class WebViewComponentTransformer {
    companion object {
        fun toWebViewComponent(webViewComponentResponse: WebViewComponentResponse): WebViewComponent {
            return WebViewComponent(webViewComponentResponse.url)
        }
    }
}
