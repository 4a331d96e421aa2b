/*
 * One ledger entry whose raw integer type is mapped to a TransactionType by fromValue.
 */
package za.co.evberia.pay.common.models

data class Transaction(
        val reference: String,
        val amount : Long,
        val dateTime: String,
        val isDebit: Boolean,
        val type : Int
){
        enum class TransactionType(val value : Int) {
                TRANSACTION(0),
                TOPUP(1),
                FEE(2);

                companion object {
                        @JvmStatic
                        fun fromValue(value : Int) = when(value) {
                                // Only 0 and 1 match; every other code, negatives included,
                                // becomes FEE, so decoding never throws.
                                0 -> TRANSACTION
                                1 -> TOPUP
                                else -> FEE
                        }
                }
        }

        /**
         * Decodes type on each call, so an unknown value such as 7 reads as FEE.
         */
        fun getTransactionType() : TransactionType {
                return TransactionType.fromValue(type)
        }
}
