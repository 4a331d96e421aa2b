/*
 * Renders HTML strings in a TextView, turning newlines into line breaks and making links clickable
 * in the accent color. setPlainText instead strips markup and simple markdown symbols. The nested
 * tag handler keeps a stack of open list tags and uses it to add bullets, numbers and indentation
 * for list items. It also gives code blocks a monospace font, using a zero-length marker span that
 * is placed on the opening tag and looked up again on the closing tag.
 */
package za.co.d6.relay.presentation.views

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.BulletSpan
import android.text.style.LeadingMarginSpan
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import java.util.Vector
import org.xml.sax.XMLReader
import za.co.d6.relay.R

/**
 * Custom TextView that renders HTML.
 */
class HTMLTextView : AppCompatTextView {
    /**
     * This constructor does not call init.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        setMovementMethod(LinkMovementMethod())
    }

    // override text setter so that custom text renders HTML tags properly
    @Suppress("DEPRECATION")
    override fun setText(text: CharSequence, type: TextView.BufferType) {
        // Each branch's value is its last fromHtml call. That call replaces every "\n" with
        // "<br/>" because HTML parsing would otherwise collapse line breaks, so "a\nb" renders on
        // two lines.
        val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text.toString().replace("\r\n", "<br/>"), Html.FROM_HTML_MODE_LEGACY)
            Html.fromHtml(text.toString().replace("\n", "<br/>"), Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(text.toString().replace("\r\n", "<br/>"))
            Html.fromHtml(text.toString().replace("\n", "<br/>"))
        }
        setLinkTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        // The movement method is set again here so links work even on views built through the
        // constructor that skips init.
        setMovementMethod(LinkMovementMethod.getInstance())
        super.setText(spanned, type)
    }

    @Suppress("DEPRECATION")
    fun setPlainText(source: CharSequence) {
        val text: Spanned
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(source.toString(), Html.FROM_HTML_MODE_LEGACY)
            text = Html.fromHtml(source.toString(), Html.FROM_HTML_MODE_LEGACY)

        } else {
            Html.fromHtml(source.toString())
            text = Html.fromHtml(source.toString())
        }

        // Matches "__", any "*" or "#", or a whole markdown link. Each match is replaced with
        // nothing, so the link label is dropped too: "**Hi** [site](x)" becomes "Hi ".
        val regex = Regex("(?:__|[*#])|\\[(.*?)\\]\\(.*?\\)")

        val plainText = text.toString().replace(regex, "")
        super.setText(plainText)
    }

    /**
     * super still runs, so link taps are handled. The return value reports the touch as consumed
     * only while the view is enabled, which lets a disabled view pass touches to its parents.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)
        return isEnabled
    }

    /**
     * Handler to process HTML tags.
     */
    class HtmlTagHandler : Html.TagHandler {
        /**
         * Stack of open list tags with the innermost last. Its size is the nesting depth used for
         * indentation.
         */
        private val mListParents = Vector<String>()
        /**
         * Reset whenever any list opens or closes, so numbering restarts at 1 after a nested list
         * ends.
         */
        private var mListItemCount = 0
        override fun handleTag(
            opening: Boolean,
            tag: String,
            output: Editable,
            xmlReader: XMLReader
        ) {
            if (tag == "ul" || tag == "ol" || tag == "dd") {
                if (opening) {
                    mListParents.add(tag)
                } else mListParents.remove(tag)
                mListItemCount = 0
            } else if (tag == "li" && !opening) handleListTag(output) else if (tag.equals(
                    "code",
                    ignoreCase = true
                )
            ) {
                if (opening) {
                    // Zero-length marker span, picked up again by getLast() on the closing tag
                    output.setSpan(
                        TypefaceSpan("monospace"),
                        output.length,
                        output.length,
                        Spanned.SPAN_MARK_MARK
                    )
                } else {
                    Log.d("COde Tag","Code tag encountered")
                    // Finds where the monospace region began by looking up the marker span left on
                    // the opening tag.
                    val start = output.getSpanStart(getLast(output))
                    output.setSpan(
                        TypefaceSpan("monospace"),
                        start,
                        output.length,
                        0
                    )
                }
            }
        }

        /**
         * Walks the spans from last to first and returns the first one flagged SPAN_MARK_MARK. It
         * returns null when there is no such span.
         */
        private fun getLast(text: Editable): Any? {
            val spans = text.getSpans(0, text.length, Any::class.java)
            var last: Any? = null
            var i = spans.size
            while (i > 0) {
                if (text.getSpanFlags(spans[i - 1]) == Spanned.SPAN_MARK_MARK) {
                    last = spans[i - 1]
                    break
                }
                i--
            }
            return last
        }

        /**
         * Changes to the correct bullet point or number depending on type of list.
         */
        private fun handleListTag(text: Editable) {
            // Needs an enclosing list tag, because lastElement throws on an empty stack. Items
            // whose innermost list is "dd" get no formatting.
            if (mListParents.lastElement() == "ul") {
                text.append("\n")
                val lines = text.toString().split("\n".toRegex()).toTypedArray()
                val lastIndex = lines.size - 1
                // Kotlin split keeps the trailing empty piece, so the last line is "". For "Item"
                // the text becomes "Item\n" (length 5), which gives 5 - 0 - 1 = 4, the index of
                // the appended newline.
                var start = text.length - lines[lastIndex].length - 1
                val indentationIndex = mListParents.size
                // Depth times 15, so an item in a list nested two deep gets a margin of 30.
                val indentation = indentationIndex * 15 // Indent the text in order to draw the span more obvious(bulleting).
                val mSpan = BulletSpan(indentation)
                text.setSpan(mSpan, start, text.length, 0)
            } else if (mListParents.lastElement() == "ol") {
                mListItemCount++
                text.append("\n")
                val lines = text.toString().split("\n".toRegex()).toTypedArray()
                val lastIndex = lines.size - 1
                var start = text.length - lines[lastIndex].length - 1
                // The label uses the count of items since the last list tag opened or closed.
                text.insert(start, "$mListItemCount. ")

                val indentationIndex = mListParents.size
                val indentation = indentationIndex * 15

                // Standard gives the first and following lines the same margin.
                val nSpan = LeadingMarginSpan.Standard(indentation)

                // Setting the LeadingMarginSpan to the original starting index of the listitem
                text.setSpan(
                    nSpan,
                    start,
                    text.length,
                    0
                )
            }

        }
    }
}
