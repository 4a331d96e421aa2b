// Stands in for Zoho SalesIQ's ZohoSalesIQ (Mobilisten SDK), not on Maven Central: no chat service, page tracking is a no-op.
package com.zoho.salesiqembed

object ZohoSalesIQ {
    object Tracking {
        fun setPageTitle(title: String) {}
    }
}
