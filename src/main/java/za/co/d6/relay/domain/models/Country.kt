package za.co.d6.relay.domain.models

/**
 * Country model containing its list of regions.
 */
data class Country(
    val iso31662: String,
    val name: String,
    val regions: List<Region>
)
