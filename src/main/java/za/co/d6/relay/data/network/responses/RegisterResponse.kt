/*
 * Carries two nullable registration flags, so null needs handling apart from false.
 */
package za.co.d6.relay.data.network.responses

data class RegisterResponse(val registered: Boolean?,
                            val details_required: Boolean?)
