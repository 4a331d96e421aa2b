// Stands in for CurrencyEditText (me.abhinay.input), not on Maven Central: shows the typed digits as an amount in cents behind the currency, e.g. 1250 -> "R 12.50".
package me.abhinay.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class CurrencyEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    private var currency = ""
    private var spacing = false
    private var formatting = false
    private val format = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.US))

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (formatting || s == null) return
                val digits = s.toString().replace("[^0-9]".toRegex(), "").trimStart('0')
                val formatted = if (digits.isEmpty()) "" else
                    currency + (if (spacing) " " else "") + format.format(BigDecimal(digits).movePointLeft(2))
                if (formatted != s.toString()) {
                    formatting = true
                    setText(formatted)
                    setSelection(formatted.length)
                    formatting = false
                }
            }
        })
    }

    fun setCurrency(currency: String) {
        this.currency = currency
        setText(text)
    }

    fun setSpacing(spacing: Boolean) {
        this.spacing = spacing
        setText(text)
    }
}
