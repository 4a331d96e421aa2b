// Stands in for the kotlin-android-extensions synthetic accessors of layout fragment_community_selection (the retired plugin can't run here).
package kotlinx.android.synthetic.main.fragment_community_selection.view

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.hbb20.CountryCodePicker
import za.co.d6.relay.R

val View.button_done: FloatingActionButton
    get() = findViewById(R.id.button_done)

val View.container_empty: LinearLayout
    get() = findViewById(R.id.container_empty)

val View.country_code_picker: CountryCodePicker
    get() = findViewById(R.id.country_code_picker)

val View.list_communities: RecyclerView
    get() = findViewById(R.id.list_communities)

val View.refresh: SwipeRefreshLayout
    get() = findViewById(R.id.refresh)

val View.spinner_country: AppCompatSpinner
    get() = findViewById(R.id.spinner_country)

val View.spinner_region: AppCompatSpinner
    get() = findViewById(R.id.spinner_region)
