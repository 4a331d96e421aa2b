/*
 * Shows Country objects in a spinner, using one layout for the closed spinner and another for its
 * drop-down, and labels each row with the country's name.
 */
package za.co.d6.relay.presentation.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import za.co.d6.relay.R
import za.co.d6.relay.domain.models.Country

/**
 * Spinner adapter showing each country's name; the items are the Country objects themselves.
 */
class CountrySpinnerAdapter(context: Context, countries: List<Country>) :
    ArrayAdapter<Country>(context, R.layout.spinner_item_selected, R.id.text1, countries) {

    /**
     * Without this call, the drop-down rows would reuse the spinner_item_selected layout.
     */
    init {
        setDropDownViewResource(R.layout.spinner_item_dropdown)
    }

    /**
     * ArrayAdapter fills the row from toString(); setting the name afterwards overrides that, and
     * the cast needs the row view itself to be a TextView.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getView(position, convertView, parent).also { (it as TextView).text = getItem(position)?.name }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getDropDownView(position, convertView, parent).also { (it as TextView).text = getItem(position)?.name }
}
