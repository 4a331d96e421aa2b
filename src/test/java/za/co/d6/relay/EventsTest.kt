/*
 * Tests the events tab of the started app through shared helpers. openEvents signs in, launches,
 * picks Greenfield in the drawer and moves the calendar to Sports day's month. The tests then read
 * the titles in the list rows, the channel chip and the empty view. They rely on the backend's
 * seeded events and channels, and on sportsDay falling in either this month or the next. Clicks go
 * through performClick followed by idle, and waits poll the screen until it matches or ten seconds
 * pass.
 */
package za.co.d6.relay

import android.content.Intent
import android.os.Parcel
import android.os.SystemClock
import android.provider.CalendarContract
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.github.sundeepk.compactcalendarview.CompactCalendarView

import java.util.Calendar
import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.runBlocking

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf

import za.co.d6.relay.domain.useCases.SubscribeCommunityUseCase
import za.co.d6.relay.presentation.fragments.MainFragment
import za.co.d6.relay.presentation.fragments.ViewEventFragment
import za.co.d6.relay.utils.DateHelper

/** The events tab (month calendar, day, channel filters) and the event screen. */
class EventsTest : AppTest() {

    /** Sports day, seeded five days from now in channel Sports, mentioned by the notice "Sports day". */
    private val sportsDay = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 5) }

    @Test
    fun theTabShowsTheMonthsEventsATappedDaysEventsAndAnEmptyMonth() {
        openEvents()
        // Either pair passes; the test does not fix which second event shares Sports day's month.
        assertTrue(eventTitles().containsAll(listOf("Sports day", "Parents' evening")) ||
            eventTitles().containsAll(listOf("Sports day", "School holiday")))

        tapDay(sportsDay)
        assertEquals(listOf("Sports day"), eventTitles())

        // Every seeded event lies ahead, so the month before this one is empty
        val before = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        // From Sports day's month, one step back reaches last month when Sports day is in this
        // month, and two steps otherwise. For example, if today is the 28th, Sports day falls in
        // next month, so two clicks land on last month.
        repeat(if (sameMonth(sportsDay, Calendar.getInstance())) 1 else 2) { click(R.id.button_previous) }
        waitUntil("the month before") { monthTitle() == title(before) && emptyShown() }
        assertEquals(listOf<String>(), eventTitles())
    }

    @Test
    fun theChannelFilterNarrowsTheEventsAndAnotherCommunityDropsIt() {
        signIn()
        // Subscribing before launch puts Hillcrest in the drawer as a second community to switch
        // to.
        runBlocking { koin<SubscribeCommunityUseCase>().subscribeCommunity(UUID.fromString(HILLCREST)) }
        openEvents(signIn = false)

        val options = chooseChannel("Sports")
        // The sheet's texts are read before the tick, so they list every offered option.
        assertTrue(options.containsAll(listOf("Greenfield Primary School", "General", "Grade 4", "Sports")))
        waitUntil("only the Sports events") { eventTitles() == listOf("Sports day") }
        assertEquals("Sports", chip().text.toString())
        click(viewWithText(activity.findViewById(R.id.list_filters), "Reset all")!!)
        waitUntil("all events after the reset") { eventTitles().size >= 2 && chip().text.toString() == "Channels" }

        chooseChannel("Sports")
        waitUntil("only the Sports events") { eventTitles() == listOf("Sports day") }
        pickCommunity("Hillcrest Sports Club")
        // The channel filter must be dropped on switching community: the chip reads "Channels"
        // again and the empty view shows.
        waitUntil("Hillcrest's channels") { chip().text.toString() == "Channels" && emptyShown() }
        pickCommunity("Greenfield Primary School")
        waitUntil("all of Greenfield's events again") { eventTitles().size >= 2 }

        // Recreated by the system, an open sheet has no filter to show and closes
        click(chip())
        // The sheet was opened by the click above, so the system recreates the activity with the
        // sheet open.
        recreate()
        assertNull(activity.supportFragmentManager.findFragmentByTag("FILTER_FRAGMENT"))
    }

    @Test
    fun anEventOpensWithItsDetailsItsActionsAndTheNoticesMentioningIt() {
        openEvents()
        tapDay(sportsDay)
        click(list().getChildAt(0))
        waitUntil("the event screen") { currentScreen() is ViewEventFragment }
        // The event and its channels can be saved with the screen, as the system does
        Parcel.obtain().apply { writeBundle(currentScreen()!!.requireArguments()) }.recycle()
        waitUntil("the mentioning notice") { texts(activity.findViewById(R.id.list_mentioned_notices)) == listOf("Sports day") }
        // Changes the sportsDay field in place to 06:00:00.000, the start the screen is expected
        // to show.
        val start = sportsDay.apply { set(Calendar.HOUR_OF_DAY, 6); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.time
        // The expected texts of the event screen, in the order the screen shows them from top to
        // bottom.
        assertEquals(listOf("Greenfield Primary School", "Sports day", DateHelper.dateToString(start, "EEEE, dd MMM yyyy"), "06:00 - 12:00",
            "Add to calendar", "Bring a hat and water.", "Location", "Greenfield sports field", "Get directions", "Mentioned in", "Sports day"),
            texts(currentScreen()!!.requireView()))

        click(R.id.button_add_calendar)
        val insert = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, insert.action)
        assertEquals("Sports day", insert.getStringExtra(CalendarContract.Events.TITLE))
        // Compares the start in milliseconds with the begin time put into the calendar intent.
        assertEquals(start.time, insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        click(R.id.button_direction)
        // The place's spaces are expected to be encoded as %20 in the geo query.
        assertEquals("geo:0,0?q=Greenfield%20sports%20field", shadowOf(activity).nextStartedActivity.dataString)

        // Back on the tab, the chosen day still narrows the list
        activity.onBackPressed()
        waitUntil("the chosen day's events") { currentScreen() is MainFragment && eventTitles() == listOf("Sports day") }
    }

    /** Signs in, starts the app, picks Greenfield in the drawer and opens the events tab at Sports day's month. */
    private fun openEvents(signIn: Boolean = true) {
        if (signIn) signIn()
        launch()
        pickCommunity("Greenfield Primary School")
        val tab = activity.findViewById<View>(R.id.nav_events)
        waitUntil("the events tab") { tab.isShown }
        click(tab)
        waitUntil("this month") { monthTitle() == title(Calendar.getInstance()) }
        // Sports day is five days ahead, so it is in this month or the next, and one click of next
        // is enough.
        if (!sameMonth(sportsDay, Calendar.getInstance())) click(R.id.button_next)
        waitUntil("Sports day's month") { eventTitles().contains("Sports day") }
    }

    /** Opens the channels chip's sheet, ticks the channel and closes the sheet; gives the sheet's texts. */
    private fun chooseChannel(name: String): List<String> {
        click(chip())
        // The sheet is found by its tag; its dialog's window holds the options.
        val sheet = (activity.supportFragmentManager.findFragmentByTag("FILTER_FRAGMENT") as DialogFragment).dialog!!
        val options = texts(sheet.window!!.decorView)
        click(row(sheet.window!!.decorView, name))
        // Cancelling closes the sheet, and the idle call lets the list apply the choice.
        sheet.cancel()
        idle()
        return options
    }

    private fun pickCommunity(name: String) {
        // Waits until the drawer layout is in the activity's views before opening it.
        waitUntil("the drawer") { activity.findViewById<DrawerLayout>(R.id.drawer_layout) != null }
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
        val communities = activity.findViewById<RecyclerView>(R.id.list_communities)
        waitUntil("$name in the drawer") { viewWithText(communities, name) != null }
        click(row(communities, name))
    }

    /** Taps the day's cell of the shown month with a finger's down and up. */
    private fun tapDay(day: Calendar) {
        val view = activity.findViewById<CompactCalendarView>(R.id.calendar_view)
        val controller = field(view, "compactCalendarController")
        fun f(name: String) = field(controller, name) as Int
        val first = (day.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        // The offset is the weekday of the 1st counted from the first weekday the calendar draws.
        // If the 1st is a Wednesday (4) and drawing starts on Monday (2), the offset is 2, so day
        // 10 becomes cell 11: column 4 of row 1.
        val cell = day[Calendar.DAY_OF_MONTH] - 1 + (first[Calendar.DAY_OF_WEEK] - f("firstDayOfWeekToDraw") + 7) % 7
        // x is taken from the controller's paddings plus the column times the width of a day.
        val x = (f("paddingWidth") + cell % 7 * f("widthPerDay") + f("paddingRight") - f("paddingLeft")).toFloat()
        // The +1 puts the week rows one row below the top; each row is one heightPerDay tall.
        val y = (f("paddingHeight") + (cell / 7 + 1) * f("heightPerDay")).toFloat()
        val t = SystemClock.uptimeMillis()
        // Down and up at the same point 50 ms apart, which the calendar takes as a tap on that
        // cell.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /**
     * Reads a private field by reflection; it throws if the class does not declare that field
     * itself.
     */
    private fun field(owner: Any, name: String): Any =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    private fun list() = activity.findViewById<RecyclerView>(R.id.list_events)

    /**
     * A RecyclerView's children are only the rows laid out, so off-screen events are not counted.
     */
    private fun eventTitles() = (0 until list().childCount).map {
        list().getChildAt(it).findViewById<TextView>(R.id.text_title).text.toString()
    }

    /**
     * The channels chip is taken to be the first child of the filters list.
     */
    private fun chip() = activity.findViewById<RecyclerView>(R.id.list_filters).getChildAt(0) as TextView

    private fun emptyShown() = activity.findViewById<View>(R.id.empty_data).isShown

    private fun monthTitle() = activity.findViewById<TextView>(R.id.text_current_month).text.toString()

    /**
     * Builds the English month name followed by the year, the form the month title is compared
     * with.
     */
    private fun title(month: Calendar) = "${month.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale("en"))} ${month[Calendar.YEAR]}"

    private fun sameMonth(a: Calendar, b: Calendar) = a[Calendar.YEAR] == b[Calendar.YEAR] && a[Calendar.MONTH] == b[Calendar.MONTH]

    /**
     * Depth first; the first exact text match wins and hidden views are searched too.
     */
    private fun viewWithText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is android.view.ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { viewWithText(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** The list row holding the text. */
    private fun row(root: View, text: String): View {
        var row = viewWithText(root, text)!!
        // Climbs parents until it reaches a view whose parent is a RecyclerView, which is the list
        // row itself.
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    private fun click(id: Int) = click(activity.findViewById<View>(id))

    private fun click(view: View) {
        view.performClick()
        idle()
    }

    private inline fun <reified T : Any> koin(): T = KoinJavaComponent.get(T::class.java)

    companion object {
        // The community id that is subscribed to; the drawer lists it as "Hillcrest Sports Club".
        const val HILLCREST = "c0000000-0000-4000-8000-000000000003"
    }
}
