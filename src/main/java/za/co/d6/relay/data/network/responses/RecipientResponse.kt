/*
 * Carries one recipient: its UUID id, an optional name and a root flag.
 */
package za.co.d6.relay.data.network.responses

import java.util.UUID

data class RecipientResponse(val id: UUID,
                             val name: String?,
                             val is_root: Boolean)
