package za.co.d6.relay.utils.filters

/**
 * One choice of a filter, e.g. a channel or a resource category; the id is the object's own id
 * (a UUID for both), compared by value so selections match across lists.
 */
data class FilterOption(val id: Any?, val name: String)
