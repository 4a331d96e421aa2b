/*
 * A web view component carries nothing but the URL to load.
 */
package za.co.d6.relay.data.network.responses.components

class WebViewComponentResponse(val url: String)
