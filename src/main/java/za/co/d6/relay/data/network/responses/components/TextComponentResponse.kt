/*
 * Text component: the text plus an optional media type for it.
 */
package za.co.d6.relay.data.network.responses.components

class TextComponentResponse(val text: String,
                            val media_type: String?)
