package za.co.evberia.pay.common.presentation.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * EditText whose cursor always stays at the end of the text; a tap or a selection elsewhere moves
 * it back.
 */
class EndCursorEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val end = text?.length ?: 0
        if (selStart != end || selEnd != end) {
            // setSelection calls back here with end and end, which goes to super, so this doesn't
            // loop.
            setSelection(end)
        } else {
            super.onSelectionChanged(selStart, selEnd)
        }
    }
}
