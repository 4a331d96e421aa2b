/*
 * Shows one month of events as a calendar with a list below it, where tapping a day narrows the
 * list to that day and a channel filter row narrows the fetch. Month navigation goes through
 * changeMonth and getEvents, which move the month held in EventViewModel.calendar and request that
 * month's range. The events LiveData then fills the adapter, and loadEvents rebuilds the
 * calendar's day marks from the same list. onDayClicked reads those marks back to build the
 * one-day list, so the marks must exist before a day is applied. The shown month, the selected day
 * and the isDaySet flag live in the shared EventViewModel.
 */
package za.co.d6.relay.presentation.fragments

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.sundeepk.compactcalendarview.CompactCalendarView
import kotlinx.android.synthetic.main.fragment_events.*
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import za.co.d6.relay.R
import za.co.d6.relay.RelayApplication
import za.co.d6.relay.domain.models.Event
import za.co.d6.relay.presentation.activities.AppActivity
import za.co.d6.relay.presentation.adapters.EventAdapter
import za.co.d6.relay.presentation.adapters.FilterAdapter
import za.co.d6.relay.utils.filters.Filter
import za.co.d6.relay.viewModels.EventViewModel
import za.co.d6.relay.viewModels.MainViewModel
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EventListFragment : BaseFilterFragment() {

    private lateinit var adapter: EventAdapter
    private var filterMenuItem: MenuItem? = null
    private var filtersFragment: EventFiltersFragment? = null
    private var filteredObserver: Observer<Boolean>? = null
    /**
     * Found two fragment levels up, so this fragment must be nested in a child of the fragment
     * that owns the view model. Being lazy, the lookup first runs in onCreate.
     */
    private val viewModel: EventViewModel by lazy {
        requireParentFragment().requireParentFragment().getSharedViewModel<EventViewModel>()
    }
    private val mainViewModel: MainViewModel by lazy {
        requireParentFragment().requireParentFragment().getSharedViewModel<MainViewModel>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Points this view model at MainViewModel's filter before onViewCreated starts observing
        // currentFilter, so both view models follow the same filter.
        viewModel.currentFilter = mainViewModel.currentFilter
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_events, container, false)
    }

    @SuppressLint("ResourceAsColor")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A pull-to-refresh fetches the whole shown month again, even when a single day is
        // selected; the events observer then narrows the list back to that day.
        refresh.setOnRefreshListener {
            getEvents()
        }

        calendar_view.shouldDrawIndicatorsBelowSelectedDays(true)
        calendar_view.setCurrentSelectedDayIndicatorStyle(3)
        calendar_view.setCalendarBackgroundColor(Color.TRANSPARENT)

        // uiMode keeps several flags, so it is masked to the night bits first; only
        // UI_MODE_NIGHT_YES picks the dark colours below.
        val isNightMode =
            requireActivity().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

        if (isNightMode) {
            calendar_view.setCurrentSelectedDayBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimaryDark
                )
            )
            calendar_view.setCurrentDayBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.default_background
                )
            )
        } else {
            calendar_view.setCurrentSelectedDayBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimaryContainer
                )
            )
            calendar_view.setCurrentDayBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey
                )
            )
        }

        calendar_view.setListener(object : CompactCalendarView.CompactCalendarViewListener {
            override fun onDayClick(dateClicked: Date) {
                // Tapping the day that is already selected clears the day filter. The test
                // compares exact milliseconds with selectedDate, which onDayClicked sets from the
                // date this listener passed in.
                if (viewModel.isDaySet && dateClicked.time == viewModel.selectedDate.timeInMillis) {
                    onResetDayFilter()
                } else {
                    onDayClicked(dateClicked)
                }
            }

            override fun onMonthScroll(firstDayOfNewMonth: Date) {
                changeMonth(firstDayOfNewMonth)
            }
        })

        // The list is scrolled to the top and the app bar expanded, so the calendar is in view
        // after the month moves.
        button_next.setOnClickListener {
            calendar_view.scrollRight()
            list_events.scrollToPosition(0)
            app_bar_layout.setExpanded(true, true)
        }

        button_previous.setOnClickListener {
            calendar_view.scrollLeft()
            list_events.scrollToPosition(0)
            app_bar_layout.setExpanded(true, true)
        }

        text_current_month.setOnClickListener {
            onResetDayFilter()
            list_events.scrollToPosition(0)
            app_bar_layout.setExpanded(true, true)
        }

        list_events.addItemDecoration(
            DividerItemDecoration(
                list_events.context,
                DividerItemDecoration.VERTICAL
            )
        )
        list_events.layoutManager = LinearLayoutManager(requireContext())

        val eventList: MutableList<Event> = mutableListOf()
        // Expects each row's tag to be its Event; the id and the Event are both passed to the
        // detail destination.
        val clickEventListener: View.OnClickListener = View.OnClickListener { itemView ->
            val item = itemView.tag as Event
            val action =
                MainFragmentDirections.actionMainFragmentToViewEventFragment(item.id, item)
            try {
                Navigation.findNavController(requireActivity(), za.co.d6.optimihome.R.id.nav_host_drawer_fragment)
                    .navigate(action, RelayApplication.navOptions)
            } catch (e: Exception) {
            }
        }

        adapter = EventAdapter(requireContext(), eventList, clickEventListener)

        list_events.adapter = adapter

        // Both the list and the calendar marks come from each new list. loadEvents runs before the
        // day is applied because onDayClicked reads the fresh marks.
        viewModel.events.observe(viewLifecycleOwner) { events ->
            events?.let {
                if (it.isEmpty()) {
                    empty_data.visibility = View.VISIBLE
                } else {
                    empty_data.visibility = View.GONE
                }
                refresh.isRefreshing = false
                adapter.setEvents(it)
                loadEvents(it)
                if (viewModel.isDaySet) {
                    onDayClicked(Date(viewModel.selectedDate.timeInMillis))
                }
            }
        }

        viewModel.filtered.observe(viewLifecycleOwner) {
            if (it) {
                filterMenuItem?.setIcon(R.drawable.ic_filter_filled)
            } else {
                filterMenuItem?.setIcon(R.drawable.ic_filter)
            }
        }

        // When a day is selected, that day is rebuilt from the marks already loaded and the month
        // is not fetched again. Otherwise selectedDate is aligned with the shown month and the
        // month is fetched.
        viewModel.currentFilter.observe(viewLifecycleOwner) { community ->
            setupFilters()
            if (viewModel.isDaySet) {
                onDayClicked(Date(viewModel.selectedDate.timeInMillis))
                setTitle()
            } else {
                viewModel.isDaySet = false
                viewModel.selectedDate.time = viewModel.calendar.time
                getEvents()
            }
        }

        // An empty list and a null value both count as unfiltered, which drives the filter icon
        // above.
        viewModel.selectedChannelFilters.observe(viewLifecycleOwner) {
            viewModel.filtered.postValue(!it.isNullOrEmpty())
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            refresh.isRefreshing = false
            it?.let { msg ->
                (requireActivity() as AppActivity).showGeneralToast(msg)
                // Clearing the message after it is shown stops the same toast from showing again
                // when this view observes the message anew.
                viewModel.errorMessage.postValue(null)
            }
        }
    }

    /**
     * Leaves day mode and makes the day highlight transparent, so no day looks selected in the new
     * month before its events are fetched.
     */
    private fun changeMonth(firstDayOfNewMonth: Date) {
        viewModel.isDaySet = false
        viewModel.calendar.time = firstDayOfNewMonth
        viewModel.selectedDate.time = firstDayOfNewMonth
        calendar_view.setCurrentSelectedDayBackgroundColor(Color.TRANSPARENT)
        calendar_view.setCurrentDate(viewModel.calendar.time)
        getEvents()
    }

    private fun getEvents() {
        refresh.isRefreshing = true
        // Moves the shared calendar to day 1 of its month, and this change persists. For example,
        // 17 Feb 2024 gives a range from 1 Feb to 29 Feb. Both ends keep the calendar's time of
        // day.
        viewModel.calendar[Calendar.DAY_OF_MONTH] =
            viewModel.calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        val startDate = Date(viewModel.calendar.timeInMillis)
        val endDateCal = Calendar.getInstance()
        endDateCal.timeInMillis = viewModel.calendar.timeInMillis
        endDateCal[Calendar.DAY_OF_MONTH] =
            endDateCal.getActualMaximum(Calendar.DAY_OF_MONTH)
        val endDate = Date(endDateCal.timeInMillis)
        viewModel.listEvents(startDate, endDate)
        setTitle()
    }

    private fun setTitle() {
        // The fixed English locale gives titles such as "February 2024" whatever the device
        // language is. The title follows viewModel.calendar, so it is set after the calendar has
        // moved.
        val locale = Locale("en")
        val monthTitle =
            viewModel.calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, locale)
        val currentMonth = "$monthTitle ${viewModel.calendar.get(Calendar.YEAR)}"
        text_current_month.text = currentMonth
    }

    /**
     * Turns day mode on and rebuilds the list from the calendar's marks for that date, not from a
     * fetch. An event that spans three days appears in the list for each of those days.
     */
    fun onDayClicked(dateClicked: Date) {
        viewModel.isDaySet = true
        calendar_view.setCurrentSelectedDayBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimaryContainer
            )
        )
        val calendarDate = Calendar.getInstance()
        calendarDate.time = dateClicked
        // A new Calendar instance replaces the old one, so a reference held elsewhere to the
        // previous selectedDate no longer follows it.
        viewModel.selectedDate = Calendar.getInstance()
        viewModel.selectedDate.time = dateClicked
        calendar_view.setCurrentDate(Date(viewModel.selectedDate.timeInMillis))
        calendar_view.getEvents(dateClicked)
        val newEvents = calendar_view.getEvents(dateClicked)
        val events = mutableListOf<Event>()
        newEvents.map {
            // Each mark carries its source Event as data, set in loadEvents, which makes this cast
            // hold for marks added there.
            events.add(it.data as Event)
        }
        if (events.isEmpty()) {
            empty_data.visibility = View.VISIBLE
        } else {
            empty_data.visibility = View.GONE
        }
        adapter.setEvents(events)
    }

    fun onResetDayFilter() {
        viewModel.isDaySet = false
        // Moves the selected date to the last day of its month, so the calendar keeps showing the
        // same month with no day highlighted. The full month list is restored from the last loaded
        // events with no fetch.
        viewModel.selectedDate.set(
            Calendar.DAY_OF_MONTH,
            viewModel.selectedDate.getActualMaximum(Calendar.DAY_OF_MONTH)
        )
        calendar_view.setCurrentSelectedDayBackgroundColor(Color.TRANSPARENT)
        calendar_view.setCurrentDate(viewModel.selectedDate.time)
        loadEvents(viewModel.events.value ?: listOf())
        adapter.setEvents(viewModel.events.value ?: listOf())
    }

    // Marks every day an event spans on the calendar, up to the end of the shown month
    fun loadEvents(events: List<Event>) {
        // Runs on the calling thread, so the marks are in place when onDayClicked reads them. The
        // calendar marks are cleared and rebuilt from the given list, so only the latest list's
        // days stay marked.
        val loader = Thread {
            calendar_view.removeAllEvents()
            val endDateCal = Calendar.getInstance()
            endDateCal.timeInMillis = viewModel.calendar.timeInMillis
            endDateCal[Calendar.DAY_OF_MONTH] =
                endDateCal.getActualMaximum(Calendar.DAY_OF_MONTH)

            events.forEach {
                val startCal = Calendar.getInstance()
                val endCal = Calendar.getInstance()
                startCal.time = it.startDate
                startCal[Calendar.HOUR_OF_DAY] = 0
                startCal[Calendar.MINUTE] = 0
                startCal[Calendar.SECOND] = 0
                startCal[Calendar.MILLISECOND] = 0
                endCal.time = it.endDate
                endCal[Calendar.HOUR_OF_DAY] = 0
                endCal[Calendar.MINUTE] = 0
                endCal[Calendar.SECOND] = 0
                endCal[Calendar.MILLISECOND] = 0

                // This many milliseconds is 24 hours, so each pass of the loop steps the mark
                // forward one day from midnight.
                val fact = 86400000

                // At least one mark is always added, on the start day, even if the end comes
                // before it. Take an event from 3 Mar 10:00 to 5 Mar 09:00 in the March view: it
                // is marked on days 3, 4 and 5. An event from 30 Jan to 2 Feb in the January view
                // is marked only on 30 and 31.
                while (true) {
                    val calendarEvent = com.github.sundeepk.compactcalendarview.domain.Event(
                        ContextCompat.getColor(requireActivity(), R.color.colorAccent),
                        startCal.timeInMillis,
                        it
                    )
                    calendar_view.addEvent(calendarEvent)

                    startCal.timeInMillis = startCal.timeInMillis + fact
                    if (startCal.timeInMillis <= endCal.timeInMillis && startCal.timeInMillis <= endDateCal.timeInMillis) {
                        continue
                    } else {
                        break
                    }
                }
            }
        }
        loader.run()
    }

    /**
     * Runs on every currentFilter emission and builds a new filter adapter with an empty list; the
     * channel chips are added once the channel filters arrive.
     */
    override fun setupFilters() {
        viewModel.setUpFilters()
        list_filters.adapter = FilterAdapter(requireActivity(), listOf(),
            object : FilterAdapter.OnFilterSelectedListener {
                override fun onFilterSelected(view: View, filter: Filter) {
                    when (filter.key) {
                        "channels" -> {
                            // A value is posted only when the selection really changes, because
                            // each post sets off the chain through filtered that fetches the month
                            // again.
                            if (viewModel.selectedChannelFilters.value != filter.selectedIDs) {
                                viewModel.selectedChannelFilters.postValue(filter.selectedIDs)
                            }
                        }

                        else -> {

                        }
                    }
                }
            },
            View.OnClickListener {
                resetFilters()
            })
        viewModel.channelFilters.observe(viewLifecycleOwner) { filters ->
            val adapter = list_filters.adapter as FilterAdapter
            adapter.addFilters(
                listOf(
                    Filter(
                        "channels",
                        getString(R.string.channels),
                        filters,
                        false,
                        viewModel.selectedChannelFilters.value ?: listOf()
                    )
                )
            )
            // Removes itself after the first emission, so the channel filter is added to this
            // adapter only once.
            viewModel.channelFilters.removeObservers(viewLifecycleOwner)
        }

        // The observer from the last setup is removed before a new one is added. Without this,
        // repeated calls would stack observers, and each one would fetch again on every change.
        filteredObserver?.let { viewModel.filtered.removeObserver(it) }
        viewModel.filtered.observe(viewLifecycleOwner, Observer<Boolean> { filtered ->
            filtered?.let {
                if (filtered) {
                    (list_filters.adapter as FilterAdapter).addResetButton()
                } else {
                    (list_filters.adapter as FilterAdapter).removeResetButton()
                }
                // Any emission, true or false, fetches the month again with the current filters.
                refresh.isRefreshing = true
                getEvents()
            }
        }.also { filteredObserver = it })

        viewModel.selectedChannelFilters.observe(viewLifecycleOwner, getFilterObserver())
    }

    override fun resetFilters() {
        // Detaching first means the null set below reaches none of this view's
        // selectedChannelFilters observers. Only the observer from getFilterObserver is attached
        // again.
        viewModel.selectedChannelFilters.removeObservers(viewLifecycleOwner)
        viewModel.selectedChannelFilters.value = null
        viewModel.filtered.value = false
        viewModel.selectedChannelFilters.observe(viewLifecycleOwner, getFilterObserver())
    }

    override fun checkIfFiltered(it: List<Any>) {
        val selectedFilter = viewModel.selectedChannelFilters.value.isNullOrEmpty().not()

        // Posts only when a channel is selected or the state is already filtered. This avoids
        // posting false again while unfiltered, since every post to filtered fetches the month
        // again.
        if (selectedFilter || viewModel.filtered.value == true) {
            viewModel.filtered.postValue(selectedFilter)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
    }
}
