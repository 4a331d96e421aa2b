package za.co.evberia.pay.common.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentOption(
        val enabled : Boolean,
        val type : Int,
        val calculatedFee : Long,
        val name : String) : Parcelable{

    fun getOptionType() : OptionType{
        return OptionType.fromValue(type)
    }

    /**
     * Each value carries its wire code, and fromValue must map back to it.
     */
    enum class OptionType(val value : Int){
        EvberiaWallet(0),
        Card(1),
        Ozow(2),
        Capitec(3),
        Stitch(4);

        companion object {
            /**
             * Any unknown type code falls back to EvberiaWallet, the same as 0. This makes it hard
             * to tell an unknown option from a real wallet option.
             */
            fun fromValue(value : Int) : OptionType{
                return when(value){
                    1 -> Card
                    2 -> Ozow
                    3 -> Capitec
                    4 -> Stitch
                    else -> EvberiaWallet
                }
            }
        }
    }
}
