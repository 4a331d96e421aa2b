package za.co.d6.relay.domain.models.components.payments

/**
 * What the user chose to pay for one payment component (fixed, itemised or open).
 */
abstract class BasePayForComponent
