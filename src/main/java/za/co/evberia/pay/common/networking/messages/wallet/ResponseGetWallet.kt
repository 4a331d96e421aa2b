/*
 * Wraps the single wallet object that a response returns.
 */
package za.co.evberia.pay.common.networking.messages.wallet

import za.co.evberia.pay.common.models.Wallet

data class ResponseGetWallet(val wallet: Wallet)
