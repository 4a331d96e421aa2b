/*
 * Builds a domain Country from its response, passing iso_3166_2 and name through and mapping every
 * region to a Region whose id may be null.
 */
package za.co.d6.relay.data.transformers

import za.co.d6.relay.data.network.responses.CountryResponse
import za.co.d6.relay.domain.models.Country
import za.co.d6.relay.domain.models.Region

class CountryRegionTransformer {
    companion object {
        fun toCountryWithRegions(countryResponse: CountryResponse): Country {
            return Country(
                countryResponse.iso_3166_2,
                countryResponse.name,
                countryResponse.regions.map { Region(it.id, it.name) }
            )
        }
    }
}
