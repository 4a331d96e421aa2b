/*
 * Reports two separate flags: registered, and whether further details are required.
 */
package za.co.d6.relay.domain.models.output

data class RegisterOut(
    val registered: Boolean,
    val detailsRequired: Boolean
)
