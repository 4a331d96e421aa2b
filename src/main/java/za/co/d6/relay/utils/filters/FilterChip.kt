/*
 * Shows one Filter as a checkable Material chip and reports changes to an
 * OnFilterSelectedListener. When the filter has option data, a click opens a FiltersFragment
 * sheet, and the chip refreshes itself when that sheet is dismissed. When it has no data, a click
 * toggles the filter's checkState. init reads the filter to set the close icon, the checked state
 * and the text, so it must run again once a filter is assigned, which setUp does.
 */
package za.co.d6.relay.utils.filters

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.google.android.material.chip.Chip
import za.co.d6.relay.R
import za.co.d6.relay.utils.DpPxHelper

class FilterChip: Chip, FiltersFragment.OnFilterSheetDismissListener {

    var filter: Filter? = null
    private lateinit var filtersFragment: FiltersFragment
    var activity: FragmentActivity? = null
    var listener: OnFilterSelectedListener? = null
    var filtered = false


    constructor(context: Context) : super(context) {
        init()
        // The cast throws ClassCastException unless the chip is built from a FragmentActivity,
        // whose fragment manager the click handler needs.
        activity = context as FragmentActivity
    }

    /**
     * init runs before filter is assigned here, so the icon, checked state and text come from a
     * null filter until setUp runs.
     */
    constructor(context: Context, filter: Filter): super(context) {
        init()
        activity = context as FragmentActivity
        this.filter = filter
    }

    fun init() {
        isSaveEnabled = true
        isFocusable = true
        isCheckable = true

        // default close icon will show the triangle
        setCloseIconResource(R.drawable.ic_arrow_down)
        // The arrow shows only for filters that have options to pick from.
        isCloseIconVisible = filter?.data != null

        setChipIconTintResource(R.color.colorPrimary)

        setChipStrokeColorResource(R.color.color_tag_filter_stroke)

        setChipBackgroundColorResource(R.color.color_tag_filter)

        maxWidth = DpPxHelper.dpToPx(context, 150F)
        ellipsize = TextUtils.TruncateAt.MIDDLE

        // checked if options are selected or the filter is checked
        val isChecked = filter?.selectedIDs.isNullOrEmpty().not() || filter?.checkState == true
        setChecked(isChecked)
        setName()
        // With option data, the chip's own toggle is undone and the sheet is opened, with this
        // chip registered for its dismissal; without data, the toggled state is copied into
        // filter.checkState and reported at once.
        setOnClickListener {
            filter?.data?.let {
                setChecked(false)
                filtersFragment = FiltersFragment(filter!!)
                filtersFragment.show(activity!!.supportFragmentManager, "FILTER_FRAGMENT")
                filtersFragment.onFilterSheetDismissListener = this
            } ?:run {
                // set checked state
                setChecked(this@FilterChip.isChecked)
                filter?.checkState = this@FilterChip.isChecked
                // callback
                listener?.filterSelected(filter!!)
            }
        }
    }

    /**
     * Stores the filter and listener, then reruns init, which also replaces the click listener, so
     * the chip reflects the new filter.
     */
    fun setUp(filter: Filter?, listener: OnFilterSelectedListener) {
        this.filter = filter
        this.listener = listener
        init()
    }

    override fun onFilterSheetDismiss() {
        // callback
        listener?.filterSelected(filter!!)
        // update checked state and displayed name

        val isChecked = filter?.selectedIDs.isNullOrEmpty().not()
        // After the sheet closes, only the selected options decide the checked state; checkState
        // is not consulted here.
        setChecked(isChecked)
        setName()
    }

    /**
     * Shows the filter name when nothing is selected, the single option's name when one is, and
     * "name (count)" when more are, e.g. "Status (3)".
     */
    private fun setName() {
        val count = filter?.selectedIDs?.size ?: 0
        val filterName = if (count > 1) {
            "${filter?.name ?: ""} ($count)"
        } else if (count == 0) {
            filter?.name ?: ""
        } else {
            filter?.selectedIDs?.get(0)?.name ?: if (filter?.name !=null) "${filter?.name}" else " (1)"
        }
        text = filterName
    }



    interface OnFilterSelectedListener {
        fun filterSelected(filter: Filter)
    }
}
