/*
 * Exercises the resources tab, with its files and media pages, and the gallery tab, for a
 * signed-in user who picked the school's community in the drawer. openTab gets there, click and
 * tap act on views found by text or by the Resource in a view's tag, and tab reaches the fragment
 * behind the bottom bar. One test adds twelve file notices to the server before start to check
 * month grouping across pages. Month headers are compared through MONTH, so the expected text
 * follows the default locale.
 */
package za.co.d6.relay.resources

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonParser

import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.UUID

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import za.co.d6.relay.AppTest
import za.co.d6.relay.R
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.models.resources.Resource
import za.co.d6.relay.presentation.fragments.GalleryFragment
import za.co.d6.relay.presentation.fragments.FullscreenImageFragment
import za.co.d6.relay.presentation.fragments.MainFragment
import za.co.d6.relay.presentation.fragments.ViewAlbumFragment
import za.co.d6.relay.presentation.fragments.ViewVideoFragment

/**
 * The resources tab (files and media pages) and the gallery tab, from the start with a signed-in
 * user who shows the school's community from the drawer.
 */
class ResourcesTest : AppTest() {

    @Test
    fun theResourcesTabPagesBetweenFilesAndMedia() {
        openTab(R.id.nav_resources)
        waitUntil("the files page") { texts().containsAll(listOf("Files", "Media", "March newsletter")) }
        click("Media")
        waitUntil("the media page") { texts().contains("Sports day") }
    }

    @Test
    fun theFilesPageFiltersByCategoryAndOpensAFile() {
        openTab(R.id.nav_resources)
        // The newsletter's header is expected under the month of the date three days ago, so a run
        // in a month's first days expects the month before.
        val month = YearMonth.from(LocalDate.now().minusDays(3))
        waitUntil("the newsletter") { texts().containsAll(listOf(month.format(MONTH), "March newsletter", "Newsletters")) }

        click("Categories")
        // The category list sits in a dialog, so the search is limited to the dialog's window.
        click("Forms", ShadowDialog.getLatestDialog().window!!.decorView)
        // Closing the sheet with back applies the chosen category; Forms matches no file, so the
        // empty message shows.
        ShadowDialog.getLatestDialog().onBackPressed()
        waitUntil("no files") { texts().contains(activity.getString(R.string.resources_files_empty)) }

        click(activity.getString(R.string.reset_all))
        waitUntil("the newsletter again") { texts().contains("March newsletter") }
        click("March newsletter")
        // peek leaves the intent in place, and the next line takes it.
        waitUntil("the viewer") { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/pdf", intent.type)
    }

    @Test
    fun theMediaPageOpensAlbumsVideosAndImages() {
        openTab(R.id.nav_resources)
        click("Media")
        waitUntil("the media") { texts().contains("Sports day") }
        click("Channels")
        click("Sports", ShadowDialog.getLatestDialog().window!!.decorView)
        ShadowDialog.getLatestDialog().onBackPressed()
        waitUntil("no media") { texts().contains(activity.getString(R.string.resources_media_empty)) }
        click(activity.getString(R.string.reset_all))
        waitUntil("the media again") { texts().contains("Sports day") }

        click("Sports day")
        waitUntil("the album") { currentScreen() is ViewAlbumFragment }
        // Opening the album passes its id as a serialized argument.
        assertEquals(UUID.fromString("f0000000-0000-4000-8000-000000000022"), currentScreen()!!.requireArguments().getSerializable("albumId"))

        activity.onBackPressed()
        waitUntil("the media again") { texts().contains("Sports day") }
        // The tile is found by its Resource's type rather than by text, because media tiles are
        // matched through their tag.
        tap(Globals.NOTICE_TYPE_YOUTUBE)
        waitUntil("the video") { currentScreen() is ViewVideoFragment }
        assertEquals("M7lc1UVf-VE", currentScreen()!!.requireArguments().getString("videoId"))

        activity.onBackPressed()
        waitUntil("the media again") { texts().contains("Sports day") }
        tap(Globals.NOTICE_TYPE_IMAGE)
        waitUntil("the image") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The image opens as a dialog and adds its fragment beside the current screen in the same
        // fragment manager.
        assertTrue(currentScreen()!!.parentFragmentManager.fragments.any { it is FullscreenImageFragment })
    }

    /** Files of one month that span two pages stay one group; a month of its own gets its own. */
    @Test
    fun theFilesPageGroupsByMonthAcrossPages() {
        // Eleven files fall two months back on days 19 down to 9 (day 20 - i for i = 1 to 11); the
        // twelfth sits three months back on day 15.
        val twoAgo = YearMonth.now().minusMonths(2)
        val threeAgo = YearMonth.now().minusMonths(3)
        (1..12).forEach { i ->
            val date = (if (i < 12) twoAgo.atDay(20 - i) else threeAgo.atDay(15)).toString() + "T12:00:00+0000"
            // Ids and file names end in i padded to two digits, from 01 to 12.
            server.notices += JsonParser.parseString("""{"id": "e0000000-0000-4000-8000-0000000001${"%02d".format(i)}",
                "community_id": "c0000000-0000-4000-8000-000000000001", "channel_ids": ["d0000000-0000-4000-8000-000000000001"],
                "title": "Minutes $i", "created_at": "$date", "components": [{"id": "f0000000-0000-4000-8000-0000000001${"%02d".format(i)}",
                "type": "file", "attributes": {"url": "${server.base}files/minutes$i.pdf", "file_name": "minutes$i.pdf",
                "mime_type": "application/pdf", "bytes": 20}}]}""").asJsonObject
        }
        openTab(R.id.nav_resources)
        waitUntil("the first page") { texts().contains("March newsletter") }
        // Swipes up until the next page has come and the list can't go further
        val list = activity.findViewById<RecyclerView>(R.id.list_resources)
        // Each poll scrolls down another 1000 pixels, until the next page has loaded and the
        // oldest file shows.
        waitUntil("the second page") { list.scrollBy(0, 1000); texts().contains("Minutes 12") }
        val shown = texts()
        assertEquals(12, shown.count { it.startsWith("Minutes ") })
        // The two-months-back header appears only once, although its files came on two pages.
        assertEquals(1, shown.count { it == twoAgo.format(MONTH) })
        // Order checks: the two-months-back header comes before the last of its files, Minutes 11,
        // and the three-months-back header comes after it.
        assertTrue(shown.indexOf(twoAgo.format(MONTH)) < shown.indexOf("Minutes 11"))
        assertTrue(shown.indexOf("Minutes 11") < shown.indexOf(threeAgo.format(MONTH)))
    }

    @Test
    fun theGalleryTabShowsTheGallery() {
        openTab(R.id.nav_gallery)
        // tab() goes through the main fragment's nav host to its primary fragment, since the
        // bottom bar's screen is nested two levels below.
        waitUntil("the gallery") { tab() is GalleryFragment }
        assertTrue(activity.findViewById<View>(R.id.text_filter).isShown)
    }

    /** Signs in, starts the app, shows the school's community from the drawer and opens a tab. */
    private fun openTab(id: Int) {
        signIn()
        launch()
        waitUntil("the main screen") { currentScreen() is MainFragment }
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        waitUntil("the drawer's communities") { texts().contains("Greenfield Primary School") }
        // The click is limited to the drawer's community list, so the same name elsewhere on
        // screen is not hit.
        click("Greenfield Primary School", activity.findViewById(R.id.list_communities))
        // The drawer's closing slide doesn't run here: it closes at once
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START, false)
        // Waits until the bottom-bar item is shown before clicking it.
        waitUntil("the tab") { activity.findViewById<View>(id)?.isShown == true }
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /** Taps the first media tile of this type. */
    private fun tap(type: String) {
        // Matches a view whose tag is a Resource of this type, searching depth first and taking
        // the first shown match.
        fun find(view: View): View? = if ((view.tag as? Resource<*>)?.type == type && view.isShown) view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(activity.window.decorView)!!.performClick()
        idle()
    }

    /** The fragment the bottom bar shows. */
    private fun tab(): Fragment? = currentScreen()?.childFragmentManager
        ?.findFragmentById(R.id.nav_host_main_fragment)?.childFragmentManager?.primaryNavigationFragment

    /** Clicks the shown text's nearest clickable view, as a tap on it would. */
    private fun click(text: String, root: View = activity.window.decorView) {
        // The search stops at any view that is not VISIBLE, so nothing under a hidden parent can
        // match.
        fun find(view: View): TextView? = when {
            view.visibility != View.VISIBLE -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view: View = find(root) ?: throw AssertionError("no \"$text\" in ${texts()}")
        // Climbs to the nearest clickable ancestor, as a tap would reach it.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        idle()
    }

    companion object {
        /**
         * Month headers written this way, such as "March 2024" in an English locale.
         */
        val MONTH: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")
    }
}
