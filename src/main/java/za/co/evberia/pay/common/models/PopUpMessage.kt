/*
 * Pairs two Int values used as a pop-up's title and text.
 */
package za.co.evberia.pay.common.models

data class PopUpMessage(
        val title : Int,
        val text : Int
)
