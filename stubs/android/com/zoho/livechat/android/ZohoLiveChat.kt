// Stands in for Zoho SalesIQ's ZohoLiveChat (Mobilisten SDK), not on Maven Central: no chat service; show() counts the requests.
package com.zoho.livechat.android

object ZohoLiveChat {
    object Chat {
        /** How many times the chat window was asked for. */
        var showCount = 0
            private set

        fun show() {
            showCount++
        }
    }
}
