/*
 * Builds a domain LocationComponent from a LocationComponentResponse, passing latitude, longitude
 * and address through unchanged.
 */
package za.co.d6.relay.data.transformers.components

import za.co.d6.relay.data.network.responses.components.LocationComponentResponse
import za.co.d6.relay.domain.models.components.LocationComponent

class LocationComponentTransformer {
    companion object {
        fun toLocationComponent(response: LocationComponentResponse): LocationComponent {
            // The order must follow LocationComponent's constructor.
            return LocationComponent(response.latitude, response.longitude, response.address)
        }
    }
}
