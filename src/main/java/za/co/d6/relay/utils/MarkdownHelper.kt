package za.co.d6.relay.utils

import android.content.Context

import io.noties.markwon.Markwon

/**
 * Renders the Markdown of text components and event descriptions.
 */
class MarkdownHelper(context: Context) {
    /**
     * One Markwon per helper, with only the core plugin.
     */
    val markwon: Markwon = Markwon.create(context)
}
