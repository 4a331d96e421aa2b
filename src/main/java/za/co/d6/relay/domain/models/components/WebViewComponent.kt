/*
 * Serializable value holding the url of a web view component.
 */
package za.co.d6.relay.domain.models.components

import java.io.Serializable

data class WebViewComponent(val url: String) : Serializable
