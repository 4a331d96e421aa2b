package za.co.d6.relay.utils.filters

/**
 * filter object that defines filter key, filter name and filter data items
 * this whole object is added to each chip to define the filters
 * @param key string identifying the filter
 * @param name string to display on chip
 * @param data the options for the filter, shown when clicking the chip and choosing what to filter;
 * null for a filter that is simply toggled on and off
 */
class Filter(val key: String, val name: String, val data: Any?, var checkState: Boolean, var selectedIDs: List<FilterOption>)
