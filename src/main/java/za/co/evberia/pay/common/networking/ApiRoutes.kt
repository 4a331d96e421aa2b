/*
 * Collects the server paths used by IPaySDKClient as const values, which Kotlin requires before
 * they can appear inside Retrofit's @GET and @POST annotations.
 */
package za.co.evberia.pay.common.networking

/**
 * A class containing all the Api routes needed
 */
object ApiRoutes {
    /**
     * Because every route starts with a slash, Retrofit resolves it from the root of the client's
     * host, and any path in the base URL is dropped.
     */
    const val base = "/v1/app"

    // wallet routes
    const val getWallet = base

    const val getTransactions = "$base/transaction/list"

    const val getTopUpAmounts = "$base/topup/amounts"
    const val getTopUpFee = "$base/topup/fee"
    const val getMerchantName = "$base/merchant"
    const val removeCard = "$base/card/remove"
    const val check3dSecure = "$base/card/check3dsecure"
    const val topUpWithCard = "$base/topup/card"
    const val topUpWithInstantEft = "$base/topup/instant"
    const val topUpWithInstantEftStatus = "$base/topup/ozow/{TransactionReference}"
    const val initiateCapitecPayment = "$base/topup/capitec"
    const val pollCapitecPayment = "$base/topup/capitec/poll"
    const val createStitchPayment = "$base/topup/stitch"
    const val completeStitchPayment = "$base/topup/stitch/complete"

    // token routes
    const val getTokens = "$base/token"
    const val enableToken = "$base/token/enable"
    const val disableToken = "$base/token/disable"
    const val createToken = "$base/token/create"
    const val uploadTokenImage = "$base/token/image"
    const val updateToken = "$base/token/update"
    const val isTokenUsed = "$base/token/number"
    const val getTokenPayments = "$base/token/payments"

    // payment routes
    const val createPayment = "$base/payment"
    const val executePayment = "$base/payment/execute"
    const val authorizePayment = "$base/payment/authorize"
    const val cancelPayment = "$base/payment/cancel"

    const val getPayments = "$base/payment/history"

    /**
     * This route does not start with base, so changing base leaves it unchanged.
     */
    const val getPayment = "/v1/abtest/app"

    // transfer routes
    const val executeTransfer = "$base/transfer/new"
    const val filterContacts = "$base/transfer/contacts"
    const val getTransfers = "$base/transfer/history"

}
