/*
 * Shows one Filter in a bottom sheet, with its name as the title and its options in a
 * RecyclerView, plus an empty-state container when there are none. If the option data is a
 * LinkedHashMap keyed by Community it goes to FilterListAdapter; otherwise it is treated as a List
 * and goes to FilterOptionAdapter. Both adapters report selection changes through
 * OnFilterSelectListener, which writes them into filter.selectedIDs. Because of this, the Filter
 * object passed in holds the live selection. Dismissing the sheet then notifies
 * onFilterSheetDismissListener.
 */
package za.co.d6.relay.utils.filters

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import za.co.d6.relay.R
import za.co.d6.relay.domain.models.Community
import za.co.d6.relay.presentation.fragments.ResponsiveBottomSheetDialogFragment

/**
 * The filter is a constructor argument, so it is not restored if the system recreates this
 * fragment: the recreated sheet has nothing to show and closes.
 */
class FiltersFragment() :
    ResponsiveBottomSheetDialogFragment() {

    /**
     * Set only by the secondary constructor. The no-argument constructor leaves it uninitialized,
     * which onViewCreated checks before touching it.
     */
    lateinit var filter: Filter

    constructor(filter: Filter) : this() {
        this.filter = filter
    }

    /**
     * Optional callback set by the caller. It fires on every dismissal, whether or not the
     * selection changed.
     */
    var onFilterSheetDismissListener: OnFilterSheetDismissListener? = null

    interface OnFilterSheetDismissListener {
        fun onFilterSheetDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns before any view binding, so an uninitialized filter never reaches the casts
        // below.
        if (!::filter.isInitialized) return dismiss()

        requireView().findViewById<TextView>(R.id.text_name).text = filter.name

        requireView().findViewById<RecyclerView>(R.id.list_filters).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.list_filters).hasFixedSize()

        requireView().findViewById<RecyclerView>(R.id.list_filters).isNestedScrollingEnabled =
            false

        // Grouped options (by community) use a sectioned list, otherwise a flat list
        if (filter.data is LinkedHashMap<*, *>) {
            // An empty map still gets an adapter, so the reset button below always finds one to
            // cast.
            if ((filter.data as LinkedHashMap<*, *>).isEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.container_empty).visibility =
                    View.VISIBLE
            }
            requireView().findViewById<RecyclerView>(R.id.list_filters).adapter =
                FilterListAdapter(
                    requireContext(),
                    filter.data as LinkedHashMap<Community, List<FilterOption>>,
                    filter.selectedIDs,
                    object : OnFilterSelectListener {
                        // Replaces the whole list on the shared Filter rather than merging with
                        // the previous selection.
                        override fun onFilterSelectionChange(selectedIDs: List<FilterOption>) {
                            filter.selectedIDs = selectedIDs
                        }
                    }
                )
        } else {
            // Any data that is not a LinkedHashMap must be a List here, or this cast throws
            // ClassCastException.
            if ((filter.data as List<*>).isEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.container_empty).visibility =
                    View.VISIBLE
            }

            requireView().findViewById<RecyclerView>(R.id.list_filters).adapter =
                FilterOptionAdapter(
                    requireContext(),
                    filter.data as List<FilterOption>,
                    filter.selectedIDs,
                    object : OnFilterSelectListener {
                        override fun onFilterSelectionChange(selectedIDs: List<FilterOption>) {
                            filter.selectedIDs = selectedIDs
                        }
                    }
                )
        }


        requireView().findViewById<Button>(R.id.button_reset).setOnClickListener {
            // Clears the model first, then the adapter's own selection, so the list and
            // filter.selectedIDs agree.
            filter.selectedIDs = listOf()
            // The adapter type mirrors the branch chosen above, so exactly one of these two casts
            // applies.
            if (requireView().findViewById<RecyclerView>(R.id.list_filters).adapter is FilterListAdapter)
                (requireView().findViewById<RecyclerView>(R.id.list_filters).adapter as FilterListAdapter)
                    .setSelectedOptions(mutableListOf())
            else
                (requireView().findViewById<RecyclerView>(R.id.list_filters).adapter as FilterOptionAdapter)
                    .setSelectedOptions(mutableListOf())
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the superclass dismissal, by which point filter.selectedIDs holds the final
        // choice.
        onFilterSheetDismissListener?.onFilterSheetDismiss()
    }
}
