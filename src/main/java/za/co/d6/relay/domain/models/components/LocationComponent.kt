/*
 * Serializable pairing of a latitude and longitude coordinate with an address string.
 */
package za.co.d6.relay.domain.models.components

import java.io.Serializable

data class LocationComponent(
    val latitude: Double,
    val longitude: Double,
    val address: String
) : Serializable
