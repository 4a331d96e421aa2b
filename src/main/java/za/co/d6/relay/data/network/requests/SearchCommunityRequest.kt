/*
 * Bundles search filters; only name may be null, and lists travel as JSONArray.
 */
package za.co.d6.relay.data.network.requests

import org.json.JSONArray

data class SearchCommunityRequest(
    val name: String?,
    val countries: JSONArray,
    val region_ids: JSONArray,
    val bundle_id: String,
    val platform: String
)
