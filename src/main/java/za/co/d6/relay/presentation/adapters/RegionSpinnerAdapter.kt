package za.co.d6.relay.presentation.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import za.co.d6.relay.R
import za.co.d6.relay.domain.models.Region

/**
 * Spinner adapter of a country's regions, led by an "all regions" entry whose id is null (the
 * community search then takes every region of the country).
 */
class RegionSpinnerAdapter(context: Context, regions: List<Region>) :
    ArrayAdapter<Region>(context, R.layout.spinner_item_selected, R.id.text1, listOf(Region(null, context.getString(R.string.all_regions))) + regions) {

    init {
        setDropDownViewResource(R.layout.spinner_item_dropdown)
    }

    /**
     * Position 0 is the added "all regions" entry, so item n is regions[n - 1]. The cast needs
     * each layout's root view to be the TextView itself.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getView(position, convertView, parent).also { (it as TextView).text = getItem(position)?.name }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getDropDownView(position, convertView, parent).also { (it as TextView).text = getItem(position)?.name }
}
