package za.co.evberia.pay.common.extensions

import java.math.BigDecimal
import java.util.Locale

/**
 * Formats an amount in cents with two decimals and no currency symbol, e.g. 12345 becomes "123.45".
 */
fun Long.toCurrencyString(): String = String.format(Locale.US, "%.2f", BigDecimal.valueOf(this, 2))
