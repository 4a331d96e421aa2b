/*
 * Shows a bottom sheet of checkable chips, one per channel, so staff can pick channels held in the
 * shared ContentCreationViewModel. The chip list is rebuilt from filteredChannels on each change.
 * Toggling a chip updates selectedChannels. Typed search text goes into searchTerm right away, and
 * filterChannels runs once typing pauses for searchDelay. Dismissing the sheet notifies any
 * registered OnFilterSheetDismissListener.
 */
package za.co.d6.relay.presentation.fragments

import android.app.SearchManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import za.co.d6.relay.R
import za.co.d6.relay.domain.models.Channel
import za.co.d6.relay.viewModels.ContentCreationViewModel

class StaffChannelSelectionFragment : ResponsiveBottomSheetDialogFragment(),
    androidx.appcompat.widget.SearchView.OnQueryTextListener {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so the selection and search term
     * outlive the sheet and are seen by the screen that opened it.
     */
    private val viewModel: ContentCreationViewModel by sharedViewModel()

    private var searchView: androidx.appcompat.widget.SearchView? = null

    var searchHandler = Handler(Looper.getMainLooper())
    var searchDelay = 400 // Milliseconds
    /**
     * Assigned in onViewCreated, and onQueryTextChange dereferences it with !!, so it must be set
     * before any query text arrives.
     */
    private var searchRunnable: Runnable? = null

    private var onFilterSheetDismissListener: OnFilterSheetDismissListener? = null

    fun getOnFilterSheetDismissListener(): OnFilterSheetDismissListener? {
        return onFilterSheetDismissListener
    }

    fun setOnFilterSheetDismissListener(onFilterSheetDismissListener: OnFilterSheetDismissListener?) {
        this.onFilterSheetDismissListener = onFilterSheetDismissListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_staff_channel_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { dismiss() }
        // Clears the chips before adding new ones, so each emission replaces the list and never
        // duplicates chips.
        viewModel.filteredChannels.observe(viewLifecycleOwner) {
            requireView().findViewById<ChipGroup>(R.id.group_channels).removeAllViews()

            it?.forEach { category ->
                val chipFilterTag = LayoutInflater.from(context)
                    .inflate(R.layout.view_filter_tag, null) as Chip
                chipFilterTag.tag = category
                chipFilterTag.setOnClickListener { chipView ->
                    val selectedChannels = viewModel.selectedChannels.value as? ArrayList ?: arrayListOf<Channel>()
                    val channel = chipView.tag as Channel
                    if ((chipView as Chip).isChecked) {
                        selectedChannels.add(channel)
                    } else {
                        selectedChannels.remove(channel)
                    }
                    viewModel.selectedChannels.postValue(selectedChannels)
                }
                // Restores the checked state from the current selection and needs selectedChannels
                // to be non-null. The click listener does not fire when isChecked is set from
                // code, so this never changes the selection.
                chipFilterTag.isChecked = viewModel.selectedChannels.value!!.contains(category)
                chipFilterTag.text = category.name
                requireView().findViewById<ChipGroup>(R.id.group_channels)
                    .addView(chipFilterTag)
            }
        }

        searchRunnable = Runnable {
            // Passes the full channel list rather than the filtered one, so each search starts
            // from all channels.
            viewModel.filterChannels(viewModel.channels.value as ArrayList<Channel>?)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onFilterSheetDismissListener?.onFilterSheetDismiss()
    }

    /**
     * Converts dp to whole pixels, truncating. For example, 8dp at density 1.5 gives 12 and 9dp
     * gives 13.
     */
    private fun getPX(dp: Float): Int {
        val r = requireContext().resources
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            r.displayMetrics
        )
        return px.toInt()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Takes the item from the sheet's own toolbar menu, not the menu passed in.
        val searchMenuItem = requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(
            R.id.action_search
        )
        val searchManager = requireContext().getSystemService(Context.SEARCH_SERVICE) as SearchManager

        searchMenuItem?.run {
            searchView = actionView as androidx.appcompat.widget.SearchView
            searchView?.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
            searchView?.setOnQueryTextListener(this@StaffChannelSelectionFragment)

            // If a search term is already stored while the search box is collapsed, this expands
            // it and puts that term back. setQuery then calls onQueryTextChange, which schedules
            // filtering again.
            viewModel.searchTerm.observe(viewLifecycleOwner) {
                if (searchView?.isIconified == true) {
                    this.expandActionView()
                    searchView?.setQuery(it, true)
                }
            }
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Debounce: if "a" then "ab" are typed 100 ms apart, the first run is cancelled and
        // filtering runs once, 400 ms after "ab".
        searchHandler.removeCallbacks(searchRunnable!!)
        viewModel.searchTerm.value = newText
        searchHandler.postDelayed(searchRunnable!!, searchDelay.toLong())
        return true
    }

    interface OnFilterSheetDismissListener {
        fun onFilterSheetDismiss()
    }

}
