/*
 * Exercises the main screen of a signed-in user: the drawer and its community filter, the notices
 * list rows with their actions and paging, the filter sheet, search, and the back key. start signs
 * in, launches and waits for the newest notice. row looks for a text in an open sheet before the
 * activity, then climbs to a clickable parent, and click and the other helpers build on it.
 * Several tests change the server's seed or notices before start, so the app loads the changed
 * data.
 */
package za.co.d6.relay.presentation

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView

import java.util.UUID

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import za.co.d6.relay.AppTest
import za.co.d6.relay.R
import za.co.d6.relay.presentation.fragments.MainFragment
import za.co.d6.relay.presentation.fragments.SearchFragment

/**
 * The drawer, the main screen, its notices tab, the notice filters and the search, from the start
 * with a signed-in user.
 */
class MainScreenTest : AppTest() {

    /**
     * A getter, so each read finds the seeded user again as the server holds it at that moment.
     */
    private val lerato get() = server.users.first { it.email == "lerato@example.org" }

    /** Starts signed in and waits for the notices tab to show the newest notice. */
    private fun start() {
        signIn()
        launch()
        waitUntil("the notices") { currentScreen() is MainFragment && texts().contains("Term fees") }
    }

    /** The shown view with this text (in an open sheet first), or its nearest clickable parent. */
    private fun row(text: String): View {
        // Only a dialog still showing is searched, so a sheet that was closed earlier is ignored.
        val sheet = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        var view = listOfNotNull(sheet, activity.window.decorView).firstNotNullOfOrNull { root ->
            find(root) { it is TextView && it.text.toString() == text && it.isShown }
        } ?: throw AssertionError("no \"$text\" on screen: ${texts()}")
        while (!view!!.isClickable) view = view.parent as View
        return view
    }

    private fun click(text: String) {
        row(text).performClick()
        idle()
    }

    /**
     * Unlike the search in NoticeScreenTest, this one does not skip hidden views, which is why row
     * adds isShown to its test.
     */
    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    // The rate prompt's "Later" is a label over its button.
    private fun clickLater() {
        // Matching a non-TextView with the dismiss id skips the label and finds the button below
        // it.
        find(activity.window.decorView) { it !is TextView && it.id == R.id.button_dismiss && it.isShown }!!.performClick()
        idle()
    }

    private fun openDrawerAndPick(community: String) {
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        idle()
        click(community)
    }

    private fun scrollToEnd() {
        val list = activity.findViewById<RecyclerView>(R.id.list_notices)
        // Jumps to the last item the adapter has now; rows loaded later lie beyond it.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle()
    }

    @Test
    fun theDrawerShowsTheUserAndFiltersByCommunity() {
        start()
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        idle()
        assertTrue(texts().containsAll(listOf("Lerato Dlamini", "+27821234567 • lerato@example.org",
            "Greenfield Primary School", "Riverside Residents", activity.getString(R.string.menu_manage_communities))))
        // The side-menu ad is hidden for this user's communities as seeded.
        assertFalse(activity.findViewById<View>(R.id.container_side_menu_ad).isShown)

        click("Riverside Residents")
        waitUntil("the community's notices") { texts().contains("Gate codes change") && !texts().contains("Term fees") }
        assertEquals("Riverside Residents", activity.supportActionBar!!.title)
    }

    @Test
    fun theNoticesListShowsItsRowsAndActsOnThem() {
        // Turns on sponsored articles for the first seeded community before start, so the first
        // load already includes them.
        server.seed.getAsJsonArray("communities")[0].asJsonObject.addProperty("ads_sponsored_articles_enabled", true)
        start()
        assertTrue(texts().containsAll(listOf("Term fees", "Payment due", "Do you like the app?")))
        val list = activity.findViewById<RecyclerView>(R.id.list_notices)
        assertTrue((0 until list.adapter!!.itemCount).any { list.adapter!!.getItemViewType(it) == 3 }) // an article row
        // Shown rows report their recipients as delivered.
        waitUntil("delivery") { server.recorded("delivered").any { "b0000000-0000-4000-8000-000000000001" in it.toString() } }

        click("Dismiss")
        // Dismiss removes the "You were added to" update row.
        waitUntil("the update dismissed") { texts().none { it.startsWith("You were added to") } }
        clickLater()
        // Later sends exactly one remind-later call and takes the prompt off the list.
        waitUntil("the prompt put off") { server.recorded("remind_rating_later").size == 1 }
        assertFalse(texts().contains("Do you like the app?"))

        // A long press marks a read notice unread.
        scrollToEnd()
        row("Gate codes change").performLongClick()
        // The long press takes this notice's id out of the user's read list on the server.
        waitUntil("the notice unread") { "e0000000-0000-4000-8000-000000000008" !in lerato.read }
        // The earlier Dismiss has left no subscription updates in the server's seed.
        assertTrue(server.seed.getAsJsonArray("subscription_updates").isEmpty)
    }

    @Test
    fun remindMeLaterRemovesOnlyThePrompt() {
        start()
        openDrawerAndPick("Riverside Residents")
        waitUntil("the community's notices") { texts().containsAll(listOf("Gate codes change", "Do you like the app?")) }
        clickLater()
        assertEquals(listOf("Gate codes change"), texts().filter { it == "Gate codes change" || it == "Do you like the app?" })
    }

    @Test
    fun theListLoadsTheNextPageAtItsEnd() {
        // 7 notices of the seed and 8 older ones: two pages of 10.
        val welcome = server.notices.first { it.get("title").asString == "Welcome to the new term" }
        // Copies give dates counting down from 2020-01-08 for i = 1 to 2020-01-01 for i = 8, so
        // Old notice 8 is the oldest and sorts last.
        for (i in 1..8) server.notices += welcome.deepCopy().apply {
            addProperty("id", UUID.randomUUID().toString())
            addProperty("title", "Old notice $i")
            addProperty("created_at", "2020-01-0${9 - i}T08:00:00+0000")
        }
        start()
        // Scrolls on every poll, because each new page moves the end further and the next page
        // loads only there.
        waitUntil("the second page") { scrollToEnd(); texts().contains("Old notice 8") }
    }

    @Test
    fun theFilterSheetNarrowsTheNotices() {
        start()
        click(activity.getString(R.string.filter_notices))
        click(activity.getString(R.string.important_only))
        click(activity.getString(R.string.notice_type_responses))
        click(activity.getString(R.string.done))
        // Important only plus responses leaves the permission slip and removes Term fees and
        // Sports day.
        waitUntil("the filtered notices") { texts().contains("Camp permission slip") && !texts().contains("Term fees") }
        assertFalse(texts().contains("Sports day"))

        click(activity.getString(R.string.reset_all))
        waitUntil("all notices") { texts().contains("Term fees") }
        click(activity.getString(R.string.filter_notices))
        // After Reset all, reopening the sheet shows its options again.
        assertTrue(texts().contains(activity.getString(R.string.important_only)))
    }

    @Test
    fun searchFindsNoticesByText() {
        start()
        click(activity.getString(R.string.search))
        waitUntil("the search screen") { currentScreen() is SearchFragment }
        assertTrue(texts().contains(activity.getString(R.string.search_init_message)))
        // Passing true submits the query as well as setting it.
        find(activity.window.decorView) { it is SearchView }.let { (it as SearchView).setQuery("fees", true) }
        waitUntil("the results") { texts().contains("Term fees") }
        assertFalse(texts().contains("Sports day"))
    }

    @Test
    fun backOnTheMainScreenLeavesTheApp() {
        start()
        activity.onBackPressed()
        // Back on the main screen starts the home screen and leaves the activity running instead
        // of finishing it.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, intent.action)
        assertTrue(intent.hasCategory(Intent.CATEGORY_HOME))
        assertFalse(activity.isFinishing)
    }
}
