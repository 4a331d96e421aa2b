/*
 * Holds a given name and family name together; both are mutable and non-null.
 */
package za.co.d6.relay.data.network.requests

data class UpdateMeRequest(
    var given_name: String,
    var family_name: String
)
