/*
 * Shows text in one of three views, chosen by mediaType: a plain TextView, a TextView holding
 * Markdown rendered by Markwon, or an HTMLWebView for any other type. Only the chosen view is made
 * visible here; the others keep whatever visibility the layout gave them.
 */
package za.co.d6.relay.presentation.views.components

import android.content.Context
import android.view.View
import android.widget.TextView

import java.util.UUID

import za.co.d6.relay.R
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.models.components.TextComponent
import za.co.d6.relay.presentation.views.HTMLWebView
import za.co.d6.relay.utils.MarkdownHelper

class TextComponentView(context: Context) : ComponentView(context) {
    init {
        inflate(context, R.layout.component_text, this)
    }

    override fun setNotice(componentId: UUID, component: Any) {
        component as TextComponent
        // Any mediaType other than plain or Markdown falls through to the HTML branch, including
        // unknown values.
        when (component.mediaType) {
            Globals.MEDIA_TYPE_PLAIN -> {
                findViewById<TextView>(R.id.text_plain).visibility = View.VISIBLE
                findViewById<TextView>(R.id.text_plain).text = component.text
            }
            Globals.MEDIA_TYPE_MARKDOWN -> {
                findViewById<TextView>(R.id.text_markdown).visibility = View.VISIBLE
                // A new MarkdownHelper is built on each call. The text is parsed into a node tree
                // and rendered to a Spanned, and setParsedMarkdown puts that on the Markdown view.
                MarkdownHelper(context).markwon.let { markwon ->
                    markwon.parse(component.text).let { markdown ->
                        val spanned = markwon.render(markdown)
                        markwon.setParsedMarkdown(findViewById(R.id.text_markdown), spanned)
                    }
                }

            }
            else -> {
                findViewById<HTMLWebView>(R.id.text_html).visibility = View.VISIBLE
                findViewById<HTMLWebView>(R.id.text_html).text = component.text
            }
        }
    }
}
