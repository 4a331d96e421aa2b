// Stands in for the kotlin-android-extensions synthetic accessors of layout fragment_events (the retired plugin can't run here).
package kotlinx.android.synthetic.main.fragment_events

import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.sundeepk.compactcalendarview.CompactCalendarView
import com.google.android.material.appbar.AppBarLayout
import za.co.d6.relay.R

/**
 * Each read calls findViewById anew, and requireView throws when the fragment has no view; the
 * plugin caches views per fragment and gives null then.
 */
val Fragment.app_bar_layout: AppBarLayout
    get() = requireView().findViewById(R.id.app_bar_layout)

val Fragment.button_next: ImageView
    get() = requireView().findViewById(R.id.button_next)

val Fragment.button_previous: ImageView
    get() = requireView().findViewById(R.id.button_previous)

val Fragment.calendar_view: CompactCalendarView
    get() = requireView().findViewById(R.id.calendar_view)

val Fragment.empty_data: NestedScrollView
    get() = requireView().findViewById(R.id.empty_data)

val Fragment.list_events: RecyclerView
    get() = requireView().findViewById(R.id.list_events)

val Fragment.list_filters: RecyclerView
    get() = requireView().findViewById(R.id.list_filters)

val Fragment.refresh: SwipeRefreshLayout
    get() = requireView().findViewById(R.id.refresh)

val Fragment.text_current_month: TextView
    get() = requireView().findViewById(R.id.text_current_month)
