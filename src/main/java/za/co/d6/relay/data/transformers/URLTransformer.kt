package za.co.d6.relay.data.transformers

import android.net.Uri

/**
 * '%' is in the allowed set, so an escape such as %20 stays %20.
 */
class URLTransformer {
    companion object {
        /**
         * Percent-encodes the characters a URL may not contain (spaces, non-ASCII), keeping its
         * structure and any escapes already present.
         */
        fun encodeURL(url: String): String? = Uri.encode(url, "@#&=*+-_.,:!?()/~'%;\$[]")
    }
}
