/*
 * Holds the community list and reports whether at least one community enables a feature; with an
 * empty list every check returns false.
 */
package za.co.d6.relay.utils

import za.co.d6.relay.domain.models.Community

object CommunityHelper{

    /**
     * Shared mutable state; callers assign it and each check reads the current list.
     */
    var communities: List<Community> = emptyList()

    fun shouldEnableNavBar(): Boolean = communities.map {
        it.featureCalendarEnabled || it.featureResourcesEnabled || it.featureGalleryEnabled
    }.contains(true)

    fun shouldShowEvents(): Boolean = communities.map {
        it.featureCalendarEnabled
    }.contains(true)

    fun shouldShowResources(): Boolean = communities.map {
        it.featureResourcesEnabled
    }.contains(true)

    fun shouldShowGallery(): Boolean = communities.map {
        it.featureGalleryEnabled
    }.contains(true)

}
