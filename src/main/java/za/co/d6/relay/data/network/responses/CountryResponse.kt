/*
 * Holds a country's code and name together with its nested list of regions.
 */
package za.co.d6.relay.data.network.responses

data class CountryResponse(
    val iso_3166_2: String,
    val name: String,
    val regions: List<RegionResponse>
)
