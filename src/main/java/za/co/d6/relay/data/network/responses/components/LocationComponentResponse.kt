/*
 * A location component: coordinates as doubles plus an address for display.
 */
package za.co.d6.relay.data.network.responses.components

class LocationComponentResponse(val latitude: Double,
                                val longitude: Double,
                                val address: String)
