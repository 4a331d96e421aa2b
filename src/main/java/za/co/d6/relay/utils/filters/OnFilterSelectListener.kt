package za.co.d6.relay.utils.filters

/**
 * Called with the full list of selected FilterOption values each time the selection changes.
 */
interface OnFilterSelectListener {
    fun onFilterSelectionChange(selectedIDs: List<FilterOption>)
}
