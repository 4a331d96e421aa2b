package za.co.d6.relay.domain.models

/**
 * Placeholder item for an ad slot in the notice feed; the ad itself is requested by the view.
 */
class Ad
