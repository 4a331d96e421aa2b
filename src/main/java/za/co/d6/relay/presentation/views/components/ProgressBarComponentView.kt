/*
 * Draws a horizontal progress bar with an optional title, description, minimum, maximum and
 * current labels, and optional tints. A missing text hides its view instead of leaving it blank.
 * The filled part's width comes from a layout weight taken from currentPercentage, and an optional
 * spacer sized by averagePercentage sits in the same layout.
 */
package za.co.d6.relay.presentation.views.components

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import java.util.UUID

import za.co.d6.relay.R
import za.co.d6.relay.domain.models.components.ProgressBarComponent

class ProgressBarComponentView(context: Context) : ComponentView(context) {
    init {
        inflate(context, R.layout.component_progress_bar, this)
    }

    override fun setNotice(componentId: UUID, component: Any) {
        val component = component as ProgressBarComponent

        // A null value sets the view to GONE. A non-null value only sets the text and leaves
        // visibility as it is.
        if (component.title != null) findViewById<TextView>(R.id.text_title).text = component.title
        else findViewById<TextView>(R.id.text_title).visibility = View.GONE

        if (component.description != null)
            findViewById<TextView>(R.id.text_description).text = component.description
        else findViewById<TextView>(R.id.text_description).visibility = View.GONE

        if (component.barTint != null)
            // Color.parseColor throws IllegalArgumentException on a string it cannot read, such as
            // one without the leading #.
            findViewById<View>(R.id.view_bottom_bar).setBackgroundColor(Color.parseColor(component.barTint))

        if (component.currentTint != null)
            findViewById<View>(R.id.view_top_bar).setBackgroundColor(Color.parseColor(component.currentTint))

        if (component.fromDisplay != null)
            findViewById<TextView>(R.id.text_min).text = component.fromDisplay
        else findViewById<TextView>(R.id.text_min).visibility = View.GONE

        if (component.toDisplay != null)
            findViewById<TextView>(R.id.text_max).text = component.toDisplay
        else findViewById<TextView>(R.id.text_max).visibility = View.GONE

        if (component.currentDisplay != null)
            findViewById<TextView>(R.id.text_current).text = component.currentDisplay
        else findViewById<TextView>(R.id.text_current).visibility = View.GONE

        val bar = findViewById<View>(R.id.view_top_bar)
        // Converts 7 dp to pixels, and toInt truncates. At density 2.0 this gives 14 px; at 2.625
        // it gives 18.375, which becomes 18.
        val barHeight = (7 * context.resources.displayMetrics.density).toInt()

        // Width 0 with a weight lets the parent LinearLayout share out its spare width by weight.
        // For example, 40 percent becomes a weight of 0.4, and the bar's share depends on its
        // siblings' weights.
        val params = LinearLayout.LayoutParams(0, barHeight, component.currentPercentage / 100f)

        bar.layoutParams = params

        // averagePercentage is used as the weight exactly as given. When it is null, the spacer
        // keeps the layout params it already had.
        component.averagePercentage?.let {
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, it)
        }?.let {
            findViewById<View>(R.id.view_avg_spacer).layoutParams = it
        }
    }

}
